/*
 * Robolectric tests of the menu navigation and of the styled text on the about, credits and
 * privacy screens. select clicks a menu item and then runs the main looper so the fragment swap
 * takes effect; open also returns the screen's text as spans. spanOn finds the single span of a
 * type over a phrase and checks its exact bounds, and the heading and link checks build on it.
 */
package net.lanneza.and30diasdeoracion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh activity on the
     * days list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void select(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        // The fragment transaction only runs when the looper is idled; without this the old
        // screen's views and title would still be showing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spanned open(int menuItem, int textView) {
        select(menuItem);
        return (Spanned) ((TextView) activity.findViewById(textView)).getText();
    }

    /** The one span of this type on the first occurrence of covered, which it covers exactly. */
    private static <T> T spanOn(Spanned text, String covered, Class<T> type) {
        // A missing phrase gives -1, and getSpans then returns no spans, so the count check below
        // fails.
        int start = text.toString().indexOf(covered);
        T[] spans = text.getSpans(start, start + covered.length(), type);
        // getSpans also returns spans that merely overlap the range; requiring exactly one and
        // then its exact start and end rejects spans that are wider or misplaced; each message is
        // the phrase, to name the failure.
        assertEquals(covered, 1, spans.length);
        assertEquals(covered, start, text.getSpanStart(spans[0]));
        assertEquals(covered, start + covered.length(), text.getSpanEnd(spans[0]));
        return spans[0];
    }

    private static void assertHeading(Spanned text, String heading) {
        assertEquals(heading, Color.BLACK, spanOn(text, heading, ForegroundColorSpan.class).getForegroundColor());
        // A delta of 0 demands exactly 1.1f.
        assertEquals(heading, 1.1f, spanOn(text, heading, RelativeSizeSpan.class).getSizeChange(), 0f);
    }

    private static void assertLink(Spanned text, String covered, String url) {
        assertEquals(url, spanOn(text, covered, URLSpan.class).getURL());
    }

    @Test
    public void opensOnDaysListAndMenuSwitchesScreens() {
        // Before any selection the title is the days list's.
        assertEquals("Días de Oración", activity.getTitle().toString());
        int[] items = {R.id.nav_about, R.id.nav_credits, R.id.nav_privacy, R.id.nav_dayslist};
        String[] titles = {"Sobre el Movimiento", "Créditos", "Política de privacidad", "Días de Oración"};
        // items and titles are parallel; ending on the days list checks that the menu can also
        // switch back to it.
        for (int i = 0; i < items.length; i++) {
            select(items[i]);
            assertEquals(titles[i], activity.getTitle().toString());
        }
    }

    @Test
    public void aboutStylesHeadingsAndLinksTheSite() {
        Spanned text = open(R.id.nav_about, R.id.textAbout);
        assertEquals("Sobre el Movimiento", activity.getTitle().toString());
        assertHeading(text, "¡Bienvenido a la edición 2020 de 30 Días de oración por el mundo musulmán!");
        assertHeading(text, "PREGUNTAS FREQUENTES");
        assertHeading(text, "India:");
        assertLink(text, "https://guiamundial.example/", "https://guiamundial.example/");
    }

    @Test
    public void creditsColoursLabelsAndLinks() {
        Spanned text = open(R.id.nav_credits, R.id.textCredits);
        assertEquals("Créditos", activity.getTitle().toString());
        assertEquals(Color.BLACK, spanOn(text, "Traducción:", ForegroundColorSpan.class).getForegroundColor());
        assertLink(text, "www.guiamundial.example", "http://www.guiamundial.example");
        assertLink(text, "estudiomovil.example", "http://estudiomovil.example");
    }

    @Test
    public void privacyStylesHeadingsAndLinksPolicies() {
        // The privacy screen's text sits in a view with the same id as the about screen's.
        Spanned text = open(R.id.nav_privacy, R.id.textAbout);
        assertEquals("Política de privacidad", activity.getTitle().toString());
        assertHeading(text, "Cambios a esta política de privacidad");
        assertLink(text, "Google Play Services", "https://policies.google.com/privacy");
        assertLink(text, "Firebase Analytics", "https://firebase.google.com/policies/analytics");
        assertLink(text, "Facebook", "https://www.facebook.com/about/privacy");
    }
}
