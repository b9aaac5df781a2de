/*
 * Checks the ir.misalia.tools helpers the app relies on: digit and number-word conversion, the
 * MLog logger set up through MUtilConfig, the default uncaught-exception handler it can install,
 * and text highlighting. MUtilConfig.init can replace the process-wide default handler. The
 * handler in place before each test is therefore saved and put back afterwards, so one test's
 * handler does not leak into the next.
 */
package ir.misalia.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import ir.misalia.tools.utils.TextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.List;

/** The ir.misalia.tools library as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class UtilityLibraryTest {
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void saveHandler() {
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    /**
     * Trims the words and collapses runs of spaces, so only the words and their order are
     * compared.
     */
    private static String words(long number) {
        return Convert.toHoroof(number).trim().replaceAll(" +", " ");
    }

    @Test
    public void convertGivesDigitsAndNumberWords() {
        // Each digit maps to its Arabic-Indic counterpart in order, and zero still gives one
        // digit.
        assertEquals("\u0663\u0660\u0665", Convert.toPersianNumeric(305));
        assertEquals("\u0660", Convert.toPersianNumeric(0));
        // In a string only the digits change; letters and the dot pass through.
        assertEquals("v\u0661.\u0662", Convert.toPersianNumeric("v1.2"));
        assertEquals("یک هزار و دویست و پنجاه", words(1250));
        assertEquals("صد و پانزده", words(115));
    }

    @Test
    public void numberWordsSkipEmptyGroupsAndSpellMillion() {
        // The thousands group of 1,000,500 is zero and gives no word of its own, so million is
        // joined straight to five hundred.
        assertEquals("یک میلیون و پانصد", words(1000500));
    }

    @Test
    public void mlogWritesUnderTagOnlyInDebugWithOwnFrames() {
        // Turns debug on with this tag and no crash handler, so MLog writes under the tag.
        MUtilConfig.init(true, "UtilityLibraryTest", false, null);
        MLog.e("failed ", new RuntimeException("outer", new IllegalStateException("inner")));
        MUtilConfig.getInstance().setDebug(false);
        // With debug now off, this message must not be written, so only one log entry remains.
        MLog.d("hidden");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UtilityLibraryTest");
        assertEquals(1, logs.size());
        String msg = logs.get(0).msg;
        assertTrue(msg, msg.startsWith("failed ----------- ERROR OCCURED"));
        // Each cause is listed with its indented frames, starting with this test's own method.
        assertTrue(msg, msg.contains("Caused by : outer\n  ir.misalia.tools.UtilityLibraryTest.mlogWritesUnderTagOnlyInDebugWithOwnFrames(UtilityLibraryTest.java:"));
        assertTrue(msg, msg.contains("\n  Caused by : inner\n"));
        // JUnit frames are left out of the message.
        assertTrue(msg, !msg.contains("org.junit"));
    }

    @Test
    public void uncaughtExceptionReachesListenerThenExits() {
        Throwable[] caught = new Throwable[1];
        // This time installs the handler, with a listener that records the exception it is given.
        MUtilConfig.init(false, "UtilityLibraryTest", true, (thread, ex) -> caught[0] = ex);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof ExceptionHandler);
        RuntimeException boom = new RuntimeException("boom");
        SecurityManager saved = System.getSecurityManager();
        // Allows everything except exit, which it turns into an exception carrying the status, so
        // the handler's exit call ends in the catch below instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), boom);
            fail("no exit");
        } catch (SecurityException e) {
            // The handler exits with status 1 after passing the exception to the listener.
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(saved);
        }
        assertSame(boom, caught[0]);
    }

    @Test
    public void highlightColoursEachOccurrence() {
        Spanned text = (Spanned) TextUtils.highlight("ab", "ab-xab", Color.RED);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(Color.RED, spans[1].getForegroundColor());
        // The matches start at 0 and 4 in ab-xab; their sum is 4 whichever order getSpans returns
        // them in.
        assertEquals(4, text.getSpanStart(spans[0]) + text.getSpanStart(spans[1]));
        // An empty query leaves the text unchanged.
        assertEquals("ab-xab", TextUtils.highlight("", "ab-xab", Color.RED).toString());
    }
}
