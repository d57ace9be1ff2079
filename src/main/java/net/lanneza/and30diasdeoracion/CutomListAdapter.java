/*
 * Supplies the rows of the days list from three parallel arrays: the row at position i shows
 * itemname[i] and topicname[i] as text and imgid[i] as its icon, all inside the R.layout.mylist
 * layout.
 */
package net.lanneza.and30diasdeoracion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of dayslist: row i shows itemname[i], topicname[i] and the image imgid[i].
 */
public class CutomListAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] itemname;
    private final String[] topicname;
    private final Integer[] imgid;

    public CutomListAdapter(Activity context, String[] itemname, String[] topicname, Integer[] imgid) {
        // The list passed to super sets the row count to itemname.length, so topicname and imgid
        // need at least that many entries or getView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.mylist, itemname);
        this.context = context;
        this.itemname = itemname;
        this.topicname = topicname;
        this.imgid = imgid;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is, so it must come from mylist for the three lookups to
        // find their views; attachToRoot is false because the ListView adds the row itself.
        View rowView = view != null ? view : context.getLayoutInflater().inflate(R.layout.mylist, parent, false);
        ((TextView) rowView.findViewById(R.id.item)).setText(itemname[position]);
        ((TextView) rowView.findViewById(R.id.topic)).setText(topicname[position]);
        ((ImageView) rowView.findViewById(R.id.icon)).setImageResource(imgid[position]);
        return rowView;
    }
}
