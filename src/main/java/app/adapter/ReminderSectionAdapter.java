/*
 * Shows the sections of the reminder list as rows. Each row has a title with a count, plus either
 * an empty-state text or a horizontal nested list driven by a ReminderAdapter. The section marker
 * comes from each BaseFakeModel's getType. The five reminder lists are held by reference, so
 * deletions made inside a nested adapter change these same lists. The owner is then told through
 * onDataChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.BaseFakeModel;
import com.dorvobex.iptv.player.models.LiveChannelModelforsc;
import com.maxconnect.iptv.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the reminder list, one per section marker: 99 ongoing, 100 today, 101 tomorrow,
 * 102 later, 103 past; each holds a ReminderAdapter of its reminders.
 */
public class ReminderSectionAdapter extends RecyclerView.Adapter<ReminderSectionAdapter.SectionViewHolder> {

    /**
     * These are the markers BaseFakeModel.getType must return for a section to map to its own list
     * and title. Any other value is treated as the past section.
     */
    public static final int SECTION_ONGOING = 99;
    public static final int SECTION_TODAY = 100;
    public static final int SECTION_TOMORROW = 101;
    public static final int SECTION_LATER = 102;
    public static final int SECTION_EXPIRED = 103;

    public interface SectionClickListener {
        void onDataChanged();
    }

    public Context context;
    public ArrayList<BaseFakeModel> sections;
    /**
     * These are the caller's own list objects, not copies, so nested deletions are visible to the
     * caller.
     */
    public List<LiveChannelModelforsc> expiredList, laterList, todayList, tomorrowList, ongoingList;
    public Context fragmentContext;
    public SectionClickListener listener;

    public ReminderSectionAdapter(Context context, ArrayList<BaseFakeModel> sections,
                                  List<LiveChannelModelforsc> expiredList, List<LiveChannelModelforsc> laterList,
                                  List<LiveChannelModelforsc> todayList, List<LiveChannelModelforsc> tomorrowList,
                                  List<LiveChannelModelforsc> ongoingList, Context fragmentContext,
                                  SectionClickListener listener) {
        this.context = context;
        this.sections = sections;
        this.expiredList = expiredList;
        this.laterList = laterList;
        this.todayList = todayList;
        this.tomorrowList = tomorrowList;
        this.ongoingList = ongoingList;
        // When no fragment context is given, the general context is also used for inflating
        // layouts and nested layout managers.
        this.fragmentContext = fragmentContext != null ? fragmentContext : context;
        this.listener = listener;
    }

    /** The reminders of the section with this marker. */
    public List<LiveChannelModelforsc> getSectionList(int type) {
        // The default branch covers SECTION_EXPIRED and also any unknown marker, so both show the
        // past reminders.
        switch (type) {
            case SECTION_ONGOING:
                return ongoingList;
            case SECTION_TODAY:
                return todayList;
            case SECTION_TOMORROW:
                return tomorrowList;
            case SECTION_LATER:
                return laterList;
            default:
                return expiredList;
        }
    }

    /**
     * This mirrors getSectionList: an unknown marker gets the title of the past section.
     */
    private int getSectionTitle(int type) {
        switch (type) {
            case SECTION_ONGOING:
                return R.string.str_reminder_ongoing;
            case SECTION_TODAY:
                return R.string.str_today;
            case SECTION_TOMORROW:
                return R.string.str_tomorrow;
            case SECTION_LATER:
                return R.string.str_later;
            default:
                return R.string.str_reminder_expired;
        }
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are inflated with fragmentContext, while strings and the nested ReminderAdapter
        // use context.
        View view = LayoutInflater.from(fragmentContext).inflate(R.layout.item_reminder_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        int type = sections.get(position).getType();
        List<LiveChannelModelforsc> reminders = getSectionList(type);
        // A missing list becomes a fresh empty list for this bind only, so the section shows its
        // empty text with a count of 0.
        if (reminders == null) {
            reminders = new ArrayList<>();
        }
        // The count is the list size at bind time. For example, three reminders give the title
        // text followed by " (3)".
        holder.titleView.setText(context.getString(getSectionTitle(type)) + " (" + reminders.size() + ")");
        holder.emptyView.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        holder.recyclerView.setVisibility(reminders.isEmpty() ? View.GONE : View.VISIBLE);
        // A new layout manager and adapter are created on every bind, so a section's horizontal
        // scroll position is not kept when the row is bound again.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext, LinearLayoutManager.HORIZONTAL, false));
        // The nested adapter does not update this row's count. The count changes only when the row
        // is bound again, and onDataChanged gives the owner the chance to cause that.
        holder.recyclerView.setAdapter(new ReminderAdapter(context, reminders, reminder -> {
            if (listener != null) {
                listener.onDataChanged();
            }
        }));
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView emptyView;
        public final RecyclerView recyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_section_title);
            emptyView = itemView.findViewById(R.id.text_section_empty);
            recyclerView = itemView.findViewById(R.id.recycler_section);
        }
    }
}
