/*
 * Checks, under Robolectric on the application context, the app's file helpers, the menu helpers
 * and FontUtil. The file helpers give an icon and readable size by extension, and the name,
 * extension, byte count and thumbnail of a file Uri. The menu helpers wrap titles in a
 * CustomTypefaceSpan and tint icons, and FontUtil caches typefaces and spreads them to nested
 * TextViews. The Uri test first writes real files into the cache directory, so name and size come
 * from an actual file.
 */
package ir.cymerio.office.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import ir.cymerio.office.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The app's own tools, and the attachment rows of the compose screen. */
@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileIconFollowsLowerCasedExtension() {
        // Upper-case PDF still maps to the PDF icon, so the extension is compared lower-cased; in
        // the second path, the dot in the folder name must not be taken for the extension.
        assertEquals(R.drawable.ic_file_pdf_o, FileInfoUtil.getIconRes("/x/Report.PDF"));
        assertEquals(R.drawable.ic_file_image_o, FileInfoUtil.getIconRes("a.b/photo.jpeg"));
        // A name with no dot falls back to the generic file icon.
        assertEquals(R.drawable.ic_file, FileInfoUtil.getIconRes("README"));
        // 1536 bytes is 1536 / 1024 = 1.5, shown with one decimal and the KB unit.
        assertEquals("1.5 KB", FileInfoUtil.getHumanReadableSize(1536));
    }

    @Test
    public void fileUriGivesNameExtensionAndSize() throws Exception {
        File file = new File(context.getCacheDir(), "Scan.Final.PDF");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Uri uri = Uri.fromFile(file);
        String name = UriUtil.getFileName(context, uri);
        assertEquals("Scan.Final.PDF", name);
        // Only the text after the last dot counts, kept in its original case; a name with no dot
        // gives an empty string, not null.
        assertEquals("PDF", UriUtil.getExtension(name));
        assertEquals("", UriUtil.getExtension("README"));
        // Three bytes were written, so the size is the file's content length.
        assertEquals(3, UriUtil.getFileSize(context, uri));
        // A PDF gives no thumbnail; only the image below does.
        assertNull(UriUtil.getThumbnail(context, uri));
        File png = new File(context.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        // The 200 by 100 PNG comes back as a thumbnail 100 pixels wide.
        assertEquals(100, UriUtil.getThumbnail(context, Uri.fromFile(png)).getWidth());
    }

    /**
     * Stores the tint list it is given instead of applying it, so the test can read the colour
     * tintAllIcons passed.
     */
    static class TintRecorder extends ColorDrawable {
        ColorStateList tint;

        @Override
        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }
    }

    @Test
    public void menuTitlesTakeTypefaceAndIconsTint() {
        MenuBuilder menu = new MenuBuilder(context);
        TintRecorder icon = new TintRecorder();
        menu.add(0, 1, 0, "نامه").setIcon(icon);
        menu.add(0, 2, 0, "پیام");
        // A null title checks that setCustomFont turns an item without text into an empty title
        // rather than failing.
        menu.add(0, 3, 0, (CharSequence) null);
        MenuUtils.setCustomFont(menu, Typeface.DEFAULT_BOLD);
        MenuUtils.tintAllIcons(menu, Color.RED);

        Spanned title = (Spanned) menu.getItem(0).getTitle();
        CustomTypefaceSpan[] spans = title.getSpans(0, title.length(), CustomTypefaceSpan.class);
        // The span must end where the title ends, so it reaches the whole text.
        assertEquals(title.length(), title.getSpanEnd(spans[0]));
        TextPaint paint = new TextPaint();
        // updateMeasureState is where the span puts its typeface on the paint, so reading the
        // paint shows which typeface it carries.
        spans[0].updateMeasureState(paint);
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());
        assertEquals(Color.RED, icon.tint.getDefaultColor());
        assertEquals(0, menu.getItem(2).getTitle().length());
    }

    @Test
    public void fontsAreCachedAndReachNestedTextViews() {
        // A null name with bold set gives the very same object as sahelBold, so typefaces are
        // cached, not loaded again.
        assertSame(FontUtil.get(context, null, true), FontUtil.sahelBold(context));
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        TextView nested = new TextView(context);
        inner.addView(nested);
        root.addView(inner);
        // Without a named font, the regular Sahel typeface is applied, and it reaches a TextView
        // two levels down.
        FontUtil.set(root);
        assertSame(FontUtil.sahel(context), nested.getTypeface());
        FontUtil.set(root, FontUtil.SAHEL_BOLD);
        assertSame(FontUtil.sahelBold(context), nested.getTypeface());
    }
}
