/*
 * Shows a fixed Spanish privacy-policy text in a fragment. When the view is created, the fragment
 * sets the host activity's title, inflates its layout and builds one SpannableString from a
 * literal. It then finds each section heading by text search and marks it in black at 1.1 times
 * the size. Three third-party service names become clickable links before the styled text is
 * handed to the TextView. Nothing is kept between calls except the inflated view.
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
 * Holds no state of its own beyond the view it inflates, so every screen rotation or re-creation
 * rebuilds the title, text and spans from scratch inside onCreateView.
 */
public class privacy extends Fragment {
    /**
     * Set on every onCreateView call and returned to the fragment framework; the class itself
     * never reads it again.
     */
    View myView;

    /**
     * Builds the whole screen in one pass: title, inflate, scroll setup, text, heading spans, link
     * spans, then setText. The spans must all be attached before setText, because the TextView is
     * given the finished spannable once and nothing later updates it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Changes the host activity's title rather than anything inside this fragment's layout, so
        // the title persists until another screen sets its own.
        getActivity().setTitle("Política de privacidad");

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would insert it twice.
        myView = inflater.inflate(R.layout.privacy, container, false);
        TextView tv = myView.findViewById(R.id.textAbout);
        // This movement method is replaced by LinkMovementMethod further down; only the last one
        // set stays in effect.
        tv.setMovementMethod(new ScrollingMovementMethod());
        // Headings are plain lines inside this literal, with no markup, so the span code below
        // finds them by searching for their exact wording. Changing a heading's spelling, accents
        // or case here means changing the matching search string and length below.
        SpannableString ss = new SpannableString("Política de privacidad\n" +
                "\n" +
                "Mateo Linares construyó la aplicación 30 Días De Oración como una aplicación gratuita. Este SERVICIO es provisto por Mateo Linares sin costo y está diseñado para ser utilizado tal como es.\n" +
                "Esta página se utiliza para informar a los visitantes sobre mis políticas con la recopilación, el uso y la divulgación de información personal si alguien decide usar mi Servicio.\n" +
                "Si elige usar mi Servicio, entonces acepta la recopilación y el uso de la información en relación con esta política. La información personal que recojo se utiliza para proporcionar y mejorar el servicio. No usaré ni compartiré su información con nadie, excepto como se describe en esta Política de privacidad.\n" +
                "Los términos utilizados en esta Política de privacidad tienen los mismos significados que en nuestros Términos y condiciones, que se encuentran disponibles en 30 Días De Oración, a menos que se defina lo contrario en esta Política de privacidad.\n" +
                "\n" +
                "Recopilación y uso de información\n" +
                "Para una mejor experiencia, al utilizar nuestro Servicio, puedo solicitarle que nos proporcione cierta información de identificación personal, que incluye, entre otros, direccion IP. La información que solicite se conservará en su dispositivo y no la recopilaré de ninguna manera.\n" +
                "La aplicación utiliza servicios de terceros que pueden recopilar información utilizada para identificarlo.\n" +
                "Enlace a la política de privacidad de los proveedores de servicios de terceros utilizados por la aplicación\n" +
                "\n" +
                "• Google Play Services\n" +
                "• Firebase Analytics\n" +
                "• Facebook\n" +
                "\n" +
                "Dato de registro\n" +
                "Quiero informarle que siempre que utilice mi Servicio, en caso de error en la aplicación, recojo datos e información (a través de productos de terceros) en su teléfono llamado Datos de registro. Estos datos de registro pueden incluir información como la dirección del Protocolo de Internet (\"IP\") de su dispositivo, el nombre del dispositivo, la versión del sistema operativo, la configuración de la aplicación al utilizar mi Servicio, la fecha y hora de uso del Servicio y otras estadísticas. \n" +
                "\n" +
                "Cookies\n" +
                "Las cookies son archivos con una pequeña cantidad de datos que se utilizan comúnmente como identificadores únicos anónimos. Estos se envían a su navegador desde los sitios web que visita y se almacenan en la memoria interna de su dispositivo.\n" +
                "Este servicio no utiliza estas \"cookies\" explícitamente. Sin embargo, la aplicación puede usar códigos de terceros y bibliotecas que usan \"cookies\" para recopilar información y mejorar sus servicios. Tiene la opción de aceptar o rechazar estas cookies y saber cuándo se envía una cookie a su dispositivo. Si decide rechazar nuestras cookies, es posible que no pueda utilizar algunas partes de este Servicio.\n" +
                "\n" +
                "Proveedores de servicio\n" +
                "Puedo contratar a empresas y personas de terceros debido a las siguientes razones:\n" +
                "• Facilitar nuestro Servicio;\n" +
                "• Para proporcionar el Servicio en nuestro nombre;\n" +
                "• Para realizar servicios relacionados con el servicio; o\n" +
                "• Para ayudarnos a analizar cómo se utiliza nuestro Servicio.\n" +
                "Quiero informar a los usuarios de este Servicio que estos terceros tienen acceso a su Información personal. La razón es realizar las tareas asignadas a ellos en nuestro nombre. Sin embargo, están obligados a no divulgar o utilizar la información para ningún otro propósito.\n" +
                "\n" +
                "Seguridad\n" +
                "Valoro su confianza al proporcionarnos su información personal, por lo que nos esforzamos por utilizar medios comercialmente aceptables para protegerla. Pero recuerde que ningún método de transmisión a través de Internet o de almacenamiento electrónico es 100% seguro y confiable, y no puedo garantizar su absoluta seguridad.\n" +
                "Enlaces a otros sitios\n" +
                "Este servicio puede contener enlaces a otros sitios. Si hace clic en un enlace de terceros, se le dirigirá a ese sitio. Tenga en cuenta que estos sitios externos no son operados por mí. Por lo tanto, le recomiendo encarecidamente que revise la Política de privacidad de estos sitios web. No tengo control ni asumo ninguna responsabilidad por el contenido, las políticas de privacidad o las prácticas de los sitios o servicios de terceros.\n" +
                "\n" +
                "Privacidad de los niños\n" +
                "Estos Servicios no se dirigen a personas menores de 13 años. No recopilo a sabiendas información de identificación personal de niños menores de 13 años. En el caso de que descubra que un niño menor de 13 años me ha proporcionado información personal, elimino inmediatamente esta información de nuestros servidores. Si usted es padre o tutor y sabe que su hijo nos ha proporcionado información personal, comuníquese conmigo para que yo pueda realizar las acciones necesarias.\n" +
                "\n" +
                "Cambios a esta política de privacidad\n" +
                "Puedo actualizar nuestra Política de Privacidad de vez en cuando. Por lo tanto, se recomienda revisar esta página periódicamente para ver si hay cambios. Le notificaré cualquier cambio mediante la publicación de la nueva Política de privacidad en esta página. Estos cambios entrarán en vigencia inmediatamente después de su publicación en esta página.\n" +
                "\n" +
                "Contáctenos\n" +
                "Si tiene alguna pregunta o sugerencia acerca de mi Política de Privacidad, no dude en contactarme en Mateo Linares.\n" +
                "\n" +
                "\n");

        // A plain String copy is searched with indexOf, which is case-sensitive and returns the
        // first match. The title is found at index 0, and "Cookies" matches only the capitalised
        // heading and not the later lowercase "cookies".
        String text = ss.toString();
        // Each heading gets two spans over the same range: black colour and 1.1× relative size.
        // The end is the start plus a hard-coded length that must equal the heading's character
        // count. For example, "Política de privacidad" has 8 + 1 + 2 + 1 + 10 = 22 characters, so
        // the range is [0, 22). If a heading were missing, indexOf would return -1 and setSpan
        // would reject the negative start.
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Política de privacidad"), text.indexOf("Política de privacidad") + 22, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Política de privacidad"), text.indexOf("Política de privacidad") + 22, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Recopilación y uso de información"), text.indexOf("Recopilación y uso de información") + 33, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Recopilación y uso de información"), text.indexOf("Recopilación y uso de información") + 33, 0);
        // "Dato de registro" (16 characters) does not match the later "Datos de registro", because
        // the "s" precedes the space, so the first match is the heading line.
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Dato de registro"), text.indexOf("Dato de registro") + 16, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Dato de registro"), text.indexOf("Dato de registro") + 16, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Cookies"), text.indexOf("Cookies") + 7, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Cookies"), text.indexOf("Cookies") + 7, 0);
        // The earlier lowercase "proveedores de servicios" does not match this capitalised search,
        // so the span lands on the heading.
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Proveedores de servicio"), text.indexOf("Proveedores de servicio") + 23, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Proveedores de servicio"), text.indexOf("Proveedores de servicio") + 23, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Seguridad"), text.indexOf("Seguridad") + 9, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Seguridad"), text.indexOf("Seguridad") + 9, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Privacidad de los niños"), text.indexOf("Privacidad de los niños") + 23, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Privacidad de los niños"), text.indexOf("Privacidad de los niños") + 23, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Cambios a esta política de privacidad"), text.indexOf("Cambios a esta política de privacidad") + 37, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Cambios a esta política de privacidad"), text.indexOf("Cambios a esta política de privacidad") + 37, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), text.indexOf("Contáctenos"), text.indexOf("Contáctenos") + 11, 0);ss.setSpan(new RelativeSizeSpan(1.1f), text.indexOf("Contáctenos"), text.indexOf("Contáctenos") + 11, 0);
        // Turns the first bullet's service name into a link. The range is the name's first
        // occurrence, with the hard-coded length 20 equal to the name's length.
        ss.setSpan(new URLSpan("https://policies.google.com/privacy"), text.indexOf("Google Play Services"), text.indexOf("Google Play Services") + 20, 0);
        // LinkMovementMethod makes URLSpan text respond to taps and, as a subclass of
        // ScrollingMovementMethod, still scrolls the text.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The hard-coded length 18 matches this second bullet's name. The name appears only in the
        // bullet list, so the first match is the bullet.
        ss.setSpan(new URLSpan("https://firebase.google.com/policies/analytics"), text.indexOf("Firebase Analytics"), text.indexOf("Firebase Analytics") + 18, 0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The first occurrence of this name is the third bullet. The length 8 covers the name
        // exactly.
        ss.setSpan(new URLSpan("https://www.facebook.com/about/privacy"), text.indexOf("Facebook"), text.indexOf("Facebook") + 8, 0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Passing BufferType.SPANNABLE keeps the text as a spannable in the view, so the colour,
        // size and link spans survive being set.
        tv.setText(ss,TextView.BufferType.SPANNABLE);
        return myView;
    }
}
