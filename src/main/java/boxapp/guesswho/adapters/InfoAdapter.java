/*
 * Lists a fixed menu of four info entries in a RecyclerView, each row showing an icon and a name.
 * The entries are built by getInfos in the constructor and never change afterwards.
 * InfoViewHolder.bind fills a row and keeps its Info. When the row is tapped, infoDetails posts an
 * InfoEvent with that entry's id on the default EventBus. A listener subscribed on the bus decides
 * what each id does.
 */
package boxapp.guesswho.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import boxapp.guesswho.R;
import boxapp.guesswho.events.InfoEvent;
import boxapp.guesswho.model.Info;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    /**
     * Fixed entries in display order, built once in the constructor.
     */
    private ArrayList<Info> infos;
    private Context context;


    public InfoAdapter(Context context) {
        this.context = context;
        this.infos = getInfos();
    }

    @Override
    @NonNull
    public InfoViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        // A single layout is used for all rows, so viewType is ignored.
        return   new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
        holder.bind(infos.get(position));
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Builds the four entries with ids 0 to 3, each with a name and a drawable icon. The ids match
     * the list positions, so position 2 posts InfoEvent with id 2.
     */
    private ArrayList<Info> getInfos(){
        ArrayList<Info> infosArray = new ArrayList<>();
        infosArray.add(new Info(0, "Upute", R.drawable.help_button));
        infosArray.add(new Info(1, "Share", R.drawable.share_button));
        infosArray.add(new Info(2, "Kontakt", R.drawable.mail_button));
        infosArray.add(new Info(3, "Info", R.drawable.info_button));
        return infosArray;

    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_image)
        ImageView info_image;

        @BindView(R.id.info_name)
        TextView info_name;

        /**
         * Entry last bound. infoDetails reads its id.
         */
        public Info info;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Info info) {
            this.info = info;
            info_name.setText(info.getName());
            // Picasso loads the drawable resource into the image view asynchronously, using the
            // adapter's context.
            Picasso.with(context).load(info.getImage()).into(info_image);
        }

        @OnClick(R.id.info_item)
        public void infoDetails() {
            EventBus.getDefault().post(new InfoEvent(info.getId()));
        }
    }



}
