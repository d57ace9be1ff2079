/*
 * Builds the scrolling "about" screen. onCreateView inflates the layout and joins the whole
 * Spanish text into one SpannableString. It then finds each heading by searching a plain String
 * copy, draws the heading black and 10% larger, and makes the guide's web address a tappable link.
 * Every span starts where indexOf finds its text and ends a hard-coded character count later, so
 * the appended text and those counts must be edited together. The fragment keeps no state beyond
 * the inflated view.
 */
package net.lanneza.and30diasdeoracion;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Holds no data of its own; all content is rebuilt each time the view is created.
 */
public class about extends Fragment {

    /**
     * Root view inflated in onCreateView; the same object is what the method returns to the
     * fragment manager.
     */
    View myView;

    /**
     * Sets the host activity's title, then inflates the layout and fills the TextView with the
     * formatted text. Returns the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getActivity().setTitle("Sobre el Movimiento");
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container is still passed so the layout's params resolve against it.
        myView = inflater.inflate(R.layout.about, container, false);
        TextView myText = myView.findViewById(R.id.textAbout);
        myText.setMovementMethod(new ScrollingMovementMethod());

        // The text is built once and copied into the SpannableString, and spans are then attached
        // by character index. Each paragraph begins with "\n", so blocks end up separated by a
        // blank line; the final empty append adds nothing.
        SpannableString s_aux = new SpannableString(new StringBuilder()
                .append("¡Bienvenido a la edición 2020 de 30 Días de oración por el mundo musulmán!\n")

                .append("\nEn 30 Días, uno de nuestros objetivos es ayudar a la Iglesia global en su comprensión del mundo musulmán. " + "Es fácil suponer que todos los musulmanes son como los que conocemos donde vivimos, o como aquellos sobre los que leemos o vemos en las noticias si no conocemos ninguno personalmente. Pero, por supuesto, esto no es cierto; en el islam, hay muchas ideas distintas sobre lo que significa ser musulmán. Diferentes ideas han influido en las culturas musulmanas a lo largo de la historia y se han difundido y cambiado con los años. La guía de este año explora algunas de esas ideas.\n")

                .append("\nDurante los últimos años, la participación en los 30 días de oración por el mundo musulmán ha crecido, incluyendo decenas de nuevos grupos de idiomas y creyentes de todo el mundo, por lo que hemos hecho esfuerzos para ver que el contenido refleje nuestra identidad global.\n")

                .append("\nEste año, estamos muy contentos de recibir información procedente de todo el continente africano, de áreas remotas de China, de pequeñas aldeas de Norteamérica y de islas cercanas al ecuador terrestre. El mundo musulmán es variado y nuestro objetivo es mostrarte su diversidad en esta guía, para que tus oraciones tengan un gran alcance, sean bien informadas y te conecten con la obra que Dios está haciendo de diferentes formas entre grupos étnicos distintos.\n")

                .append("\nNuestro equipo editorial siempre se impresiona con las formas creativas e innovadoras que ocupan nuestros colaboradores, para compartir lo que es importante sobre estos grupos étnicos con los cuales conviven. Esperamos que sus historias, y las imágenes hermosas que comparten te inspiren a orar con entendimiento y sinceridad por los musulmanes de todo el mundo.\n")

                .append("\nComo siempre, ¡agradecemos tus comentarios! Contáctanos en nuestra página web https://guiamundial.example/\n\t")

                .append("\n\n¡Muchas gracias por tus oraciones!\n")
                .append("Los editores de 30 Días\n")

                .append("\n PREGUNTAS FREQUENTES\n")

                .append("\n¿Cómo comenzaron los 30 Días?\n")
                .append("Hace algún tiempo, un grupo de líderes misioneros se encontraban orando en una reunión en el Medio Oriente, cuando llegaron al convencimiento en el Espíritu de la necesidad de enfocar la oración en el mundo musulmán y de ser más proactivos en demostrar el amor de Dios por el pueblo islámico. La guía de oración por los musulmanes durante Ramadán fue una de las maneras en que respondieron.\n")

                .append("\n¿Cuántas personas participan en 30 Días de Oración?\n")
                .append("30 Días se traduce a cerca de 30 idiomas y se distribuye en 40 países. Cada día durante el Ramadán, sabemos que cientos de miles de creyentes se unen en oración, convirtiéndolo en uno de los eventos de oración más grandes del mundo.\n")

                .append("\n¿Quién escribe los artículos y produce la guía?\n")
                .append("El equipo que produce esta Guía de los 30 Días, está compuesto por un grupo diverso de personas de todo el mundo, que están conectados a diferentes iglesias cristianas u organizaciones. Muchos de ellos han vivido, trabajado y amado a los musulmanes. Algunos contribuyen con artículos, otros son voluntarios cada año para traducir, diseñar o distribuir la guía.\n")

                .append("\n¿Cómo deciden por quién orar?\n")
                .append("Recolectamos presentaciones de todo el mundo, por lo que nuestra selección se basa en lo que nos envían. Producimos una guía escrita cada año para cualquiera que esté interesado en movilizar la oración para una necesidad en particular. ¡Contáctanos si te gustaría escribir para los 30 días!\n")

                .append("\n¿Cómo debemos orar?\n")
                .append("Utiliza los motivos de oración sugeridos, como punto de partida para la labor intercesora. Algunos de ellos tienen pasajes de las Escrituras que sirven de inspiración. Deja que el Espíritu Santo te desafíe a considerar todas las necesidades de las personas sobre las que lees y nuestro llamado como seguidores de Cristo a amarlos como lo hace Él, y compartir las Buenas Nuevas con ellos.\n")

                .append("\nMapa de oración\n")

                .append("\nAllí es donde algunas de nuestras oraciones nos llevarán este año…\n")

                .append("\nIndia:\n")
                .append("• Musulmanes sunitas de Uttar Pradesh\n")
                .append("• Movimiento de la madrasa de Deoband\n")
                .append("• Movimiento Yamaat Tabligh\n")
                .append("• Movimiento femenino ornamentos celestes (Heavenly Ornaments Women´s Movement)\n")
                .append("• Los Dawoodi Bohra\n")
                .append("• Cachemires\n")
                .append("• Mujeres encontrando su voz (Women Finding Their Voice)\n")

                .append("\nÁfrica:\n")
                .append("• Somalíes\n")
                .append("• Nubios del Valle Nilo\n")
                .append("• Ahmadía en Ghana\n")
                .append("• Movimiento Tijaniyyah\n")

                .append("\nOriente Medio:\n")
                .append("• Movimientos de iglesias caseras en Irán\n")
                .append("• La Revolución Islámica en Irán\n")
                .append("• Movimientos de mujeres en Arabia Saudita\n")
                .append("• Cristianos en Oriente Medio\n")
                .append("• Wahabismo\n")

                .append("\nNorte America:\n")
                .append("• Nación del Islam\n")

                .append("\nEste de Asia:\n")
                .append("• Trabajadores migrantes en Taiwán\n")
                .append("• Mbojo de Indonesia\n")

                .append("\nAsia Central:\n")
                .append("• Daguestán\n")
                .append("• Kirguistán\n")

                .append("\nEuropa:\n")
                .append("• Turquía (sufismo)\n")
                .append("• Londres\n")

                .append("\nMovimientos globales:\n")
                .append("• Estudiantes internacionales\n")
                .append("• Coranismo\n")
                .append("• Islam progresivo\n")
                .append("• Musulmanes culturales\n")
                .append("• Hermandad Musulmana\n")

                .append("").toString());

        // Plain copy used only for indexOf lookups. Nothing in s_aux's text changes afterwards, so
        // every index found here is a valid position in s_aux.
        String s = s_aux.toString();
        // indexOf returns the first match, or -1 if the phrase is not present. A -1 start makes
        // setSpan throw IndexOutOfBoundsException, so any edit to this phrase must keep the search
        // string identical.
        int strs = s.indexOf("¡Bienvenido a la edición 2020 de 30 Días de oración por el mundo musulmán!");
        // Length of the welcome line in chars: "¡Bienvenido" (11) plus the remaining words, spaces
        // and "musulmán!" reach 74. With that count the span covers exactly [strs, strs + 74),
        // ending just before the "\n".
        int offset = 74;
        int strp = strs + offset;

        // Both spans share one range: black overrides the TextView's default text color, and 1.1f
        // scales the text to 110% of the view's size.
        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("PREGUNTAS FREQUENTES");
        // 20 = "PREGUNTAS" (9) + space + "FREQUENTES" (10). The leading space in the appended "
        // PREGUNTAS..." line is left outside the span.
        offset = 20;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // Question headings follow. strs and strp are reused for each heading, so each span must
        // be set before the next search overwrites them.
        strs = s.indexOf("¿Cómo comenzaron los 30 Días?");
        offset = 29;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        strs = s.indexOf("¿Cuántas personas participan en 30 Días de Oración?");
        offset = 51;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        // Applies the size span to the first question by searching again instead of using strs,
        // because strs now holds the second question's position. The 29 matches the length of
        // "¿Cómo comenzaron los 30 Días?".
        s_aux.setSpan(new RelativeSizeSpan(1.1f), s.indexOf("¿Cómo comenzaron los 30 Días?"), s.indexOf("¿Cómo comenzaron los 30 Días?") + 29, 0);

        // 47 is the length of this question, from the opening "¿" to the closing "?".
        strs = s.indexOf("¿Quién escribe los artículos y produce la guía?");
        offset = 47;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("¿Cómo deciden por quién orar?");
        offset = 29;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // 19 = "¿Cómo debemos orar?" in chars. A shorter count would leave the tail of the heading
        // in the default style.
        strs = s.indexOf("¿Cómo debemos orar?");
        offset = 19;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // 15 = "Mapa de oración". This phrase appears only once in the text, so the first match is
        // the heading itself.
        strs = s.indexOf("Mapa de oración");
        offset = 15;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // Region headings include the colon in their count, e.g. "India:" is 5 letters + ":" = 6.
        // The bullet lines below each heading get no spans and keep the TextView's default look.
        strs = s.indexOf("India:");
        offset = 6;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // 7 = "África" (6) + ":".
        strs = s.indexOf("África:");
        offset = 7;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("Oriente Medio:");
        offset = 14;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // 14 = "Norte" (5) + space + "America" (7) + ":".
        strs = s.indexOf("Norte America:");
        offset = 14;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("Este de Asia:");
        offset = 13;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("Asia Central:");
        offset = 13;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        strs = s.indexOf("Europa:");
        offset = 7;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // 21 = "Movimientos" (11) + space + "globales" (8) + ":".
        strs = s.indexOf("Movimientos globales:");
        offset = 21;
        strp = strs + offset;

        s_aux.setSpan(new ForegroundColorSpan(Color.BLACK), strs, strp, 0);
        s_aux.setSpan(new RelativeSizeSpan(1.1f), strs, strp, 0);

        // The link text and its target are the same string, 28 chars long, so the visible address
        // is exactly the tappable range.
        strs = s.indexOf("https://guiamundial.example/");
        offset = 28;
        strp = strs + offset;

        // URLSpan opens its URL string through an ACTION_VIEW intent when tapped; that requires
        // the movement method set below.
        s_aux.setSpan(new URLSpan("https://guiamundial.example/"), strs, strp, 0);

        // LinkMovementMethod is a subclass of ScrollingMovementMethod, so it replaces the earlier
        // setting while keeping scrolling. It also routes taps to the URLSpan; without it the link
        // would render but not respond.
        myText.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached to the text the view displays.
        myText.setText(s_aux, TextView.BufferType.SPANNABLE);


        return myView;
    }
}
