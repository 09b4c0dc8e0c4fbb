/*
 * A spinner adapter that draws every closed and drop-down row the same way, as the text
 * "name-time" from a SpinnerModel. The untyped list passed to ArrayAdapter supplies the row count,
 * and the same list read as SpinnerModel supplies the text.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.models.SpinnerModel;

import java.util.ArrayList;

public class GmtSpinnerAdapter extends ArrayAdapter<String> {
    public Context context;
    public ArrayList<SpinnerModel> models;
    public LayoutInflater inflater;
    public Resources resources;
    public SpinnerModel currentModel;

    /**
     * The list is accepted without a type, so it can back ArrayAdapter<String> and also be read as
     * SpinnerModel. Its elements must therefore be SpinnerModel instances.
     */
    public GmtSpinnerAdapter(Context context, int textViewResourceId,
                             ArrayList models) {
        super(context, textViewResourceId, models);
        this.context = context;
        this.models = models;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    public View createView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, because convertView is never reused.
        View row = inflater.inflate(R.layout.spinner_rows, parent, false);
        // Holds the model of the row drawn most recently, whichever position that was.
        currentModel = models.get(position);
        TextView label = row.findViewById(R.id.gmtname);
        // A model with name A and time B is shown as "A-B".
        label.setText(currentModel.getGmtName() + "-" + currentModel.getGmttime());
        return row;
    }
}
