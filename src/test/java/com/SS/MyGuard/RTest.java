/*
 * Robolectric tests that check the generated R class against the app's resources and manifest: int
 * constants must map back to matching resource names, a styleable must parse attribute values, and
 * the application must use the expected label, icon and theme.
 */
package com.SS.MyGuard;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantResolvesToItsResource() throws Exception {
        Resources res = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Styleable int fields are attribute indexes, not resource ids, so they are
                // skipped; the int[] styleable arrays already fail the type check.
                if (f.getType() != int.class || type == R.styleable.class) continue;
                int id = f.getInt(null);
                // getResourceName returns package:type/entry, for example
                // com.SS.MyGuard:string/app_name for R.string.app_name.
                assertEquals("com.SS.MyGuard:" + type.getSimpleName() + "/" + f.getName(), res.getResourceName(id));
                if (type == R.string.class) assertFalse(res.getString(id).isEmpty());
                // Inflating with a null root only proves the layout inflates; no layout params are
                // applied.
                if (type == R.layout.class) assertNotNull(LayoutInflater.from(context).inflate(id, null));
                if (type == R.drawable.class) assertNotNull(context.getDrawable(id));
            }
        }
    }

    @Test
    public void loadingImageViewReadsItsAttributes() {
        // The raw string values go through the same parsing that attributes in a layout file would
        // get.
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        // The enum name adjust_height must resolve to the integer 2; the default 0 would only come
        // back if the attribute were missing.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }

    @Test
    public void startsFromTheManifest() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.SS.MyGuard", info.packageName);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
