/*
 * Robolectric tests of the days list and the day screen. The list test checks the rows and that a
 * tap stores the index in the CurrentDayData singleton and starts day_template; the other tests
 * set that index first, build day_template, then drive its toggle button, flings, menu and share
 * buttons. Expected text is read from the day's assets file and expected images from
 * day_template's own arrays, so those tests follow the data rather than fixed copies of it.
 */
package net.lanneza.and30diasdeoracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DaysTest {

    @Before
    public void createProvidersAsTheSystemDoes() {
        // Creates the manifest's Facebook provider before each test, as the system would at
        // startup, so the SDK is initialised before a day screen with a share button is built.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "net.lanneza.and30diasdeoracion.FacebookInitProvider");
    }

    /** Opens the day screen as the list does: the index goes through CurrentDayData. */
    private static day_template openDay(int index) {
        // The index is stored before the activity is built, since the tests expect the new screen
        // to show this day.
        CurrentDayData.getInstance().setIndex(index);
        return Robolectric.buildActivity(day_template.class).setup().get();
    }

    /** A horizontal fling over the day image, from fromX to toX. */
    private static void fling(day_template day, float fromX, float toX) {
        View label = day.findViewById(R.id.dayLabel);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // Window coordinates of the vertical middle of the day image, so the gesture starts and
        // ends over it.
        float y = at[1] + label.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // DOWN, MOVE at the midpoint and UP, 10 ms apart with one down time; from 300 to 20 moves
        // left and shows the next day, from 20 to 300 the previous one.
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static String text(day_template day, int id) {
        return ((TextView) day.findViewById(id)).getText().toString();
    }

    /** Section part (1 people, 2 prayer) of the day's assets file. */
    private static String section(day_template day, int index, int part) throws IOException {
        // Asset files are numbered from 1: index 4 opens day_5.txt.
        try (InputStream in = day.getAssets().open("day_" + (index + 1) + ".txt")) {
            // Splitting on '#': for "a#b#c" part 1 is "b" and part 2 is "c".
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).split("#")[part];
        }
    }

    private static int imageOf(Drawable drawable) {
        // The resource id the drawable was loaded from, comparable with R.drawable values.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void assertShowsDay(day_template day, int index) throws IOException {
        assertEquals(day.itemname[index], day.getTitle().toString());
        assertEquals(day.imgid[index].intValue(), imageOf(day.findViewById(R.id.dayLabel).getBackground()));
        assertEquals(section(day, index, 1), text(day, R.id.dayText));
    }

    @Test
    public void listShowsThirtyDaysAndTapOpensTheDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.days_list);
        assertEquals(30, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        // Positions are zero-based, so position 3 is day 4.
        assertEquals("Abril 27 - Día 4", ((TextView) row.findViewById(R.id.item)).getText().toString());
        assertEquals("El Nilo - Nubios en Egipto y Sudán", ((TextView) row.findViewById(R.id.topic)).getText().toString());
        assertEquals(R.drawable.day_4, imageOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()));

        // Position and id are both 3; the tap must store the index and start day_template.
        list.performItemClick(row, 3, 3);
        assertEquals(3, CurrentDayData.getInstance().getIndex());
        assertEquals(day_template.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dayScreenOpensOnTheStoredDay() throws IOException {
        day_template day = openDay(4);
        assertEquals("Abril 28 - Día 5", day.getTitle().toString());
        assertEquals(R.drawable.day_5, imageOf(day.findViewById(R.id.dayLabel).getBackground()));
        assertEquals(section(day, 4, 1), text(day, R.id.dayText));
        // The day image is only the label's background; the label holds no text.
        assertEquals("", text(day, R.id.dayLabel));
        assertEquals("Cómo orar", text(day, R.id.prayBtn));
    }

    @Test
    public void prayButtonTogglesPeopleAndPrayer() throws IOException {
        day_template day = openDay(0);
        day.findViewById(R.id.prayBtn).performClick();
        // The prayer section is shown with a leading newline, and the button then offers the
        // people text.
        assertEquals("\n" + section(day, 0, 2), text(day, R.id.dayText));
        assertEquals("La Gente", text(day, R.id.prayBtn));
        day.findViewById(R.id.prayBtn).performClick();
        assertEquals(section(day, 0, 1), text(day, R.id.dayText));
        // The assertions are case-sensitive: the label before any click is "Cómo orar", after a
        // round trip "Cómo Orar".
        assertEquals("Cómo Orar", text(day, R.id.prayBtn));
    }

    @Test
    public void flingsStepThroughTheDays() throws IOException {
        day_template day = openDay(28);
        // Switching to the prayer text first lets the check below show that moving to another day
        // brings back the people text and the first label.
        day.findViewById(R.id.prayBtn).performClick();
        fling(day, 300, 20);
        assertShowsDay(day, 29);
        assertEquals("Cómo orar", text(day, R.id.prayBtn));
        // A forward fling on the last day (index 29) leaves the screen on it.
        fling(day, 300, 20);
        assertShowsDay(day, 29);
        fling(day, 20, 300);
        assertShowsDay(day, 28);
        assertFalse(day.isFinishing());
    }

    @Test
    public void flingBackOnTheFirstDayClosesTheScreen() {
        day_template day = openDay(0);
        // A backward fling on the first day closes the screen instead of moving.
        fling(day, 20, 300);
        assertTrue(day.isFinishing());
    }

    @Test
    public void menuItemClosesTheDayScreen() {
        day_template day = openDay(2);
        shadowOf(day).clickMenuItem(R.id.share);
        assertTrue(day.isFinishing());
    }

    @Test
    public void whatsAppShareNamesTheDayOnScreen() {
        day_template day = openDay(5);
        // Moves from index 5 to 6, so the shared text must follow the day on screen, not the one
        // stored at opening.
        fling(day, 300, 20);
        day.findViewById(R.id.shareWup).performClick();
        Intent sent = shadowOf(day).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Estoy orando por: Yamaat Tabligh"));
    }

    @Test
    public void whatsAppMissingShowsToast() {
        // With activity checking on, an intent that no installed app handles makes startActivity
        // fail, so the screen must answer with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        day_template day = openDay(0);
        day.findViewById(R.id.shareWup).performClick();
        assertEquals("Antes de usar esta opcion, debes instalar WhatsApp!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookButtonSharesTheDayPhoto() {
        day_template day = openDay(6);
        ShareButton button = day.findViewById(R.id.shareBtn);
        SharePhoto photo = ((SharePhotoContent) button.getShareContent()).getPhotos().get(0);
        assertEquals("Estoy orando por...", photo.getCaption());
        Bitmap expected = BitmapFactory.decodeResource(day.getResources(), R.drawable.day_7);
        // sameAs compares pixels, so the photo must be the day 7 image of index 6.
        assertTrue(photo.getBitmap().sameAs(expected));

        button.performClick();
        Intent started = shadowOf(day).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", started.getComponent().getClassName());
    }
}
