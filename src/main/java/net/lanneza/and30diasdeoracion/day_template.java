/*
 * Displays one day's prayer page. onCreate takes the day number from the CurrentDayData singleton,
 * and ReadTemplate loads that day's text asset and splits it on '#' into a label, a section about
 * the people and a how-to-pray section. The pray button swaps the text view between the last two
 * sections. Horizontal flings move index to a neighbouring day and call ReadTemplate again. Two
 * share actions send the day's picture or its topic. The fling handler, the pray button and the
 * text share all read the shared fields index, history and hToPray at the moment they run.
 */
package net.lanneza.and30diasdeoracion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Shows one of 30 days. The current day is index (0..29) into the parallel arrays itemname, imgid
 * and topicname, so all three must keep the same length and order.
 */
public class day_template extends AppCompatActivity {
    String pageLabel = "";
    /**
     * The second and third '#'-separated sections of the current day's asset, kept so the pray
     * button can swap between them without reading the file again; they stay empty until a file
     * splits into exactly three parts.
     */
    String history = "";
    String hToPray = "";
    private GestureDetectorCompat gestureObject;
    /**
     * Zero-based day, from 0 to 29; it is set from the singleton in onCreate and then moved by
     * flings, which do not write it back to the singleton.
     */
    int index =0;

    String[] itemname = {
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

    Integer[] imgid={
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

    String[] topicname={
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


    /**
     * Adds the my_menu items; selecting one is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_template);
        // The index must lie within the arrays' bounds (0 to 29), or the lookups below throw;
        // dayslist stores the tapped list position here before it starts this activity.
        index = CurrentDayData.getInstance().getIndex();
        // A missing asset for the day throws IOException, which is only printed, so the page opens
        // with the layout's default text.
        try {
            ReadTemplate();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The title and picture are set here as well as in ReadTemplate, because ReadTemplate sets
        // them only when the asset parses into three sections.
        setTitle(itemname[index]);

        TextView dayLabel = findViewById(R.id.dayLabel);
        dayLabel.setBackground(getDrawable(imgid[index]));

        try {
            // The photo share content is built once from the starting day's picture; later flings
            // change index but do not rebuild it.
            Bitmap bitmap = BitmapFactory.decodeResource(
                    getApplicationContext().getResources(),
                    imgid[index]
            );

                SharePhoto photo = new SharePhoto.Builder()
                        .setCaption("Estoy orando por...")
                        .setBitmap(bitmap)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();

                ShareButton shareButton = findViewById(R.id.shareBtn);
                shareButton.setShareContent(content);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        Button shareWup = findViewById(R.id.shareWup);
        shareWup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // topicname[index] is read at click time, so after a fling the shared text names
                // the day now on screen.
                String text = "¡Únete al movimiento de 30 DÍAS DE ORACIÓN POR EL MUNDO MUSULMÁN!\nEstoy orando por: "+ topicname[index] + "\nhttps://prayer-days.example/";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,text);
                //Set the MIME type
                sendIntent.setType("text/plain");
                //Target whatsapp:
                sendIntent.setPackage("com.whatsapp");
                //Then start the activity


                try {
                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    //whatsapp is not installed,lets show a toast
                    Toast.makeText(getApplicationContext(), "Antes de usar esta opcion, debes instalar WhatsApp!",Toast.LENGTH_LONG).show();
                }
            }
        });

        Button prayBtn = findViewById(R.id.prayBtn);
        prayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView dayText = findViewById(R.id.dayText);
                Button prayButton = findViewById(R.id.prayBtn);
                // The button label doubles as the toggle state. When it reads "La Gente", the
                // people section is shown and the label becomes "Cómo Orar". Any other label,
                // including the "Cómo orar" set by ReadTemplate, falls to the else branch, so the
                // first tap after a day loads shows the how-to-pray text.
                if("La Gente".equals(prayButton.getText().toString())){
                    dayText.setText(history);
                    prayButton.setText("Cómo Orar");
                }
                else {
                    dayText.setText("\n"+hToPray);
                    prayButton.setText("La Gente");
                }
                // Scrolling back to the top stops the new section from opening at the old
                // section's scroll offset.
                dayText.scrollTo(0,0);
            }
        });

        // The detector only receives the touches that onTouchEvent below passes on.
        gestureObject = new GestureDetectorCompat(this,new day_template.LearnGesture());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector first; its result is ignored, and the default
        // handling still decides the return value.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void ReadTemplate() throws IOException {
        // Asset names are one-based: index 4 reads day_5.txt.
        String fileName = "day_" + String.valueOf(index+1) + ".txt";
        StringBuffer buf=new StringBuffer();
        InputStream is = getAssets().open(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String str;     if (is!=null) {
            while ((str = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is appended for each line; for a file
                // with lines "A#" and "B", the parts become "A" and "\nB\n".
                buf.append(str+"\n" );
            }
        }     is.close();

        String template =  buf.toString();
        // For example, "L#P#H" splits into three parts. Trailing empty parts are dropped, so
        // "L#P#" yields only two. Any count other than three skips the block below and leaves the
        // fields and the text as they were.
        String[] parsedText = template.split("#");

        TextView dayText = findViewById(R.id.dayText);
        // Lets the text view scroll its own content, so long sections can be read and scrollTo can
        // reset their position.
        dayText.setMovementMethod(new ScrollingMovementMethod());

        TextView dayLabel = findViewById(R.id.dayLabel);
        // The label's text is cleared so only its background picture shows.
        dayLabel.setText("");

        if(parsedText.length==3) {
            // The people section is what appears first after each load.
            pageLabel = parsedText[0];
            history = parsedText[1];
            hToPray = parsedText[2];
            setTitle(itemname[index]);
            SpannableString spanString = new SpannableString(history);
            dayText.setText(spanString, TextView.BufferType.SPANNABLE);
            dayLabel.setBackground(getDrawable(imgid[index]));
            dayText.setText(spanString, TextView.BufferType.SPANNABLE);
            dayText.scrollTo(0,0);
            Button prayButton = findViewById(R.id.prayBtn);
            // Resetting the label puts the pray button's toggle back to its starting state for the
            // new day.
            prayButton.setText("Cómo orar");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Selecting the share menu item closes this activity; every item, matched or not, is
            // reported as handled by returning true.
            case R.id.share:
                finish();
                break;
        }
        return true;
    }

    /**
     * Turns horizontal flings into day changes using only the start and end x positions; speed and
     * vertical movement are ignored.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // An end point left of the start (a swipe left) moves to the next day, stopping at 29,
            // the last entry. A swipe right moves back, and at day 0 it closes the activity. Equal
            // x values change nothing, and every fling is reported as consumed.
            if(e1.getX() > e2.getX()){
                //Left
                if(index < 29) {
                    index++;
                    try {
                        ReadTemplate();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }else if(e2.getX() > e1.getX()){
                if(index > 0) {
                    index--;
                    try {
                        ReadTemplate();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if(index==0 ){
                    finish();
                }

            }return true;
        }
    }
}
