/*
 * Hosts one screen at a time in R.id.container, opening on the days list and swapping screens from
 * the options menu. Each menu choice builds a fresh fragment and replaces whatever the container
 * holds; any other item id goes to the superclass.
 */
package net.lanneza.and30diasdeoracion;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Launcher: opens on the days list; the options menu switches among the four screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the previous screen, so adding the list
        // again would cover it with a second one.
        if (savedInstanceState == null) {
            show(new dayslist());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_dayslist:
                show(new dayslist());
                return true;
            case R.id.nav_about:
                show(new about());
                return true;
            case R.id.nav_credits:
                show(new credits());
                return true;
            case R.id.nav_privacy:
                show(new privacy());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment screen) {
        // The transaction runs later on the main thread, not at commit, and with no back stack
        // entry Back leaves the activity instead of returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
