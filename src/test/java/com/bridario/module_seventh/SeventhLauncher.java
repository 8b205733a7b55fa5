/*
 * Starts the app and walks through it outside normal test assertions: it logs in through
 * SeventhLoginActivity's own phone field and button, then builds a visible SeventhMainActivity.
 * For each tab label in TABS, in order, it taps the label, prints the texts of the shown TextViews
 * in the decor view, and draws that view into a PNG. collectTexts walks the view tree depth-first
 * and appends each shown, non-empty text after a " | " separator.
 */
package com.bridario.module_seventh;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.login.SeventhLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Runs the app in Robolectric against the backend stand-in at seventh.baseUrl (see README): logs in
 * as seventh.phone, starts SeventhMainActivity, shows each tab, prints its visible texts and writes
 * target/tab-N.png. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeventhLauncher {
    /**
     * Tab labels in the order they are shown; index i names the output file tab-i.png.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_map, R.id.tv_tab_mine};

    @Test
    public void run() throws IOException {
        // Logs in through the real login screen, using the phone from the system property or
        // 13800000001 if it is not set.
        Activity login = Robolectric.buildActivity(SeventhLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(System.getProperty("seventh.phone", "13800000001"));
        login.findViewById(R.id.rl_login).performClick();
        // Settles after the login click so the login request has finished before the main activity
        // is built.
        StandIn.settle();
        // visible() attaches and lays out the window, so the decor view has a non-zero width and
        // height; Bitmap.createBitmap throws on a zero size.
        SeventhMainActivity main = Robolectric.buildActivity(SeventhMainActivity.class).setup().visible().get();
        for (int i = 0; i < TABS.length; i++) {
            StandIn.tap(main.findViewById(TABS[i]));
            View root = main.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("tab " + i + ":" + texts);
            // The bitmap is sized to the decor view's current size and gets a full drawing of the
            // view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // The file is written under the relative directory target, which must already exist or
            // FileOutputStream throws.
            try (OutputStream out = new FileOutputStream(new File("target", "tab-" + i + ".png"))) {
                // For PNG the quality value 100 is ignored, since the format is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Pre-order walk: a view's own text is added before its children's, so the printed order
     * follows the tree from top to bottom.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        // Only views for which isShown() is true count, so texts on hidden tabs or inside GONE
        // parents are skipped; EditText and Button are TextViews too, so their text is included.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
