/*
 * Lists the 30 days through CutomListAdapter, which is built from three parallel arrays of labels,
 * topics and pictures. Tapping a row stores its position in the CurrentDayData singleton and
 * starts day_template. day_template reads that position in onCreate as an index into its own
 * copies of the same arrays, so the arrays in both classes must keep the same order and length.
 */
package net.lanneza.and30diasdeoracion;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public class dayslist extends Fragment {

    ListView listView;
    /**
     * Row labels; position i here becomes day i's index in day_template, so the entries must match
     * that class's arrays entry for entry.
     */
    String[] itemname ={
            "Abril 24 - Día 1",
            "Abril 25 - Día 2",
            "Abril 26 - Día 3",
            "Abril 27 - Día 4",
            "Abril 28 - Día 5",
            "Abril 29 - Día 6",
            "Abril 30 - Día 7",
            "Mayo 1 - Día 8",
            "Mayo 2 - Día 9",
            "Mayo 3 - Día 10",
            "Mayo 4 - Día 11",
            "Mayo 5 - Día 12",
            "Mayo 6 - Día 13",
            "Mayo 7 - Día 14",
            "Mayo 8 - Día 15",
            "Mayo 9 - Día 16",
            "Mayo 10 - Día 17",
            "Mayo 11 - Día 18",
            "Mayo 12 - Día 19",
            "Mayo 13 - Día 20",
            "Mayo 14- Día 21",
            "Mayo 15 - Día 22",
            "Mayo 16 - Día 23",
            "Mayo 17 - Día 24",
            "Mayo 18 - Día 25",
            "Mayo 19 - Día 26",
            "Mayo 20 - Día 27",
            "Mayo 21 - Día 28",
            "Mayo 22 - Día 29",
            "Mayo 23 - Día 30"
    };

    /**
     * One drawable per row, in the same order as itemname.
     */
    Integer[] imgid = {
            R.drawable.day_1,
            R.drawable.day_2,
            R.drawable.day_3,
            R.drawable.day_4,
            R.drawable.day_5,
            R.drawable.day_6,
            R.drawable.day_7,
            R.drawable.day_8,
            R.drawable.day_9,
            R.drawable.day_10,
            R.drawable.day_11,
            R.drawable.day_12,
            R.drawable.day_13,
            R.drawable.day_14,
            R.drawable.day_15,
            R.drawable.day_16,
            R.drawable.day_17,
            R.drawable.day_18,
            R.drawable.day_19,
            R.drawable.day_20,
            R.drawable.day_21,
            R.drawable.day_22,
            R.drawable.day_23,
            R.drawable.day_24,
            R.drawable.day_25,
            R.drawable.day_26,
            R.drawable.day_27,
            R.drawable.day_28,
            R.drawable.day_29,
            R.drawable.day_30
    };

    String[] topicname = {
            "Una introducción a los movimientos",
            "El Sufismo en Turquía",
            "Los Tijaniyyah",
            "El Nilo - Nubios en Egipto y Sudán",
            "Wahabismo",
            "Wahabismo en Daguestán",
            "Yamaat Tabligh",
            "Coránicos",
            "Movimiento ahmadí en Ghana",
            "Los dawoodi bohra",
            "El empoderamiento de mujeres en Arabia Saudita",
            "Bahishti Zewar (adornos celestiales)",
            "La nación del islam (NOI)",
            "Musulmanes de Uttar Pradesh, India",
            "La hermandad musulmana",
            "El movimiento madrasa deobandi",
            "Musulmanes progresistas",
            "La revolución islámica en Irán",
            "Movimiento de iglesias en casas de Irán",
            "Musulmanes en Taiwán",
            "Musulmanes de Cachemira",
            "Movimientos internacionales de estudiantes",
            "Los mappila de India - Mujeres alzando su voz",
            "Musulmanes culturales",
            "Movimientos cristianos en Kirguistán",
            "Laylat al-Qadr - Noche de poder",
            "Los bima o mbojo del este de Sumbawa",
            "Musulmanes en Londres",
            "Los somalíes de Somalia",
            "Creyentes con trasfondo musulmán"
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The host activity's title is replaced each time this view is created.
        getActivity().setTitle("Días de Oración");

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.activity_dayslist, container, false);

        // Before attachment, getRootView returns the inflated view itself, so this paints the list
        // layout white.
        View root = rootView.getRootView();
        root.setBackgroundColor(Color.WHITE);

        listView = rootView.findViewById(R.id.days_list);

        // The adapter receives the arrays in label, topic, picture order; row i shows entry i of
        // each.
        CutomListAdapter adapter = new CutomListAdapter(getActivity() ,itemname, topicname, imgid);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                // Save current day's index in Singleton to share with day_template activity
                CurrentDayData.getInstance().setIndex(i);

                // The intent carries no extras; the index travels only through the singleton, so
                // it must be set before startActivity.
                Intent intent = new Intent(getActivity(), day_template.class);
                startActivity(intent);

            }
        });


        return rootView;
    }

}
