/*
 * Builds the credits screen the same way: it inflates the layout, joins the contributor credits
 * into one SpannableString, draws each role label black and makes two web addresses tappable
 * links. Here each span end is computed from the label's length() rather than a hard-coded count,
 * so renaming a label keeps its range correct. A label that no longer appears still makes indexOf
 * return -1 and setSpan throw.
 */
package net.lanneza.and30diasdeoracion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class credits  extends Fragment {
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    View myView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().setTitle("Créditos");
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        myView = inflater.inflate(R.layout.credits, container, false);
        TextView myText = myView.findViewById(R.id.textCredits);
        myText.setMovementMethod(new ScrollingMovementMethod());

        SpannableString s_aux = new SpannableString(new StringBuilder()
                .append("La aplicación de los 30 Días de oración es parte del movimiento mundial de los 30 Días de Oración por el mundo musulmán. Puedes encontrar más información sobre el movimiento en www.guiamundial.example.\n\n")
                .append("Estamos muy agradecidos de las personas que recolectaron las historias y las fotografías para esta guía de oración.\n\n")
                .append("Traducción: \nTomás Rivera\n\n")
                .append("Armado de imágenes en español: \nPablo Medina\n\n")
                .append("Edición: \nElena Ruiz Soto\n\n")
                .append("Applicación mobil:\n http://estudiomovil.example")
                .toString());
        // Plain copy for indexOf searches; the text never changes after construction, so these
        // indexes stay valid in s_aux.
        String s = s_aux.toString();

        // Each role label is searched with its colon, e.g. "Traducción:" gives [i, i + 11),
        // leaving the name on the next line unstyled.
        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), s.indexOf("Traducción:"), s.indexOf("Traducción:") + "Traducción:".length(), 0);
        s_aux.setSpan(new URLSpan("http://www.guiamundial.example"), s.indexOf("www.guiamundial.example"), s.indexOf("www.guiamundial.example") + "www.guiamundial.example".length(), 0);

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), s.indexOf("Armado de imágenes en español:"), s.indexOf("Armado de imágenes en español:") + "Armado de imágenes en español:".length(), 0);

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), s.indexOf("Edición:"), s.indexOf("Edición:") + "Edición:".length(), 0);

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), s.indexOf("Applicación mobil:"), s.indexOf("Applicación mobil:") + "Applicación mobil:".length(), 0);
        s_aux.setSpan(new URLSpan("http://estudiomovil.example"), s.indexOf("estudiomovil.example"), s.indexOf("estudiomovil.example") + "estudiomovil.example".length(), 0);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_SUBJECT, "orapor30dias-app-message");
                email.putExtra(Intent.EXTRA_TEXT, "");
                email.setType("text/plain");
                try {
                    startActivity(Intent.createChooser(email, "Choose an email client..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(myView.getContext(), "There is no email client installed", Toast.LENGTH_SHORT).show();
                }
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_SUBJECT, "orapor30dias-app-message");
                email.putExtra(Intent.EXTRA_TEXT, "");
                email.setType("text/plain");
                try {
                    startActivity(Intent.createChooser(email, "Choose an email client..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(myView.getContext(), "There is no email client installed", Toast.LENGTH_SHORT).show();
                }
            }
        };

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contacto@correo.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "orapor30dias-app-message");
                email.putExtra(Intent.EXTRA_TEXT, "");
                email.setType("text/plain");
                try {
                    startActivity(Intent.createChooser(email, "Choose an email client..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(myView.getContext(), "There is no email client installed", Toast.LENGTH_SHORT).show();
                }
            }
        };


        // Needed for the URLSpans to respond to taps. As a ScrollingMovementMethod subclass, it
        // also keeps the view scrollable after replacing the earlier setting.
        myText.setMovementMethod(LinkMovementMethod.getInstance());

        // SPANNABLE buffer type keeps the color and link spans on the displayed text.
        myText.setText(s_aux, TextView.BufferType.SPANNABLE);
        return myView;
    }
}
