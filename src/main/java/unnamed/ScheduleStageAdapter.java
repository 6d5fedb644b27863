package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistFavourite;
import com.dalneno.android.base.dataprovider.model.Schedule;
import com.dalneno.android.base.dataprovider.model.Stage;
import com.dalneno.android.base.dataprovider.model.StageLocalized;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Schedules by stage: with stage headers, a header row per stage before its schedules; without, one
 * plain list. Only schedules whose artist has at least the given favourite level (another user's
 * while that user's schedule is shown; and, when asked, is playable) are shown; showStage puts the
 * stage name on each row. A row opens the artist detail; its main button expands a set within the
 * start window to its photo, video and rate buttons, which go through ArtistScheduleController.
 */
public class ScheduleStageAdapter extends SectionedAdapter<Schedule, Schedule> implements Filterable {
    public final BaseActivity activity;
    public final Fragment fragment;
    public final ArtistScheduleController scheduleActions;
    public final boolean showStage;
    private final List<Schedule> schedules;
    private final boolean stageHeaders;
    private final int displayOnlyFavouriteLevel;
    private final Boolean playableFilter;
    private ScheduleStageFilter filter;

    public ScheduleStageAdapter(BaseActivity activity, LoggingFragment fragment, List<Schedule> schedules, boolean stageHeaders,
                                int favouriteLevel, Boolean playableFilter, boolean showStage) {
        super(activity, fragment, visible(schedules, stageHeaders, favouriteLevel, playableFilter));
        this.activity = activity;
        this.fragment = fragment;
        this.scheduleActions = new ArtistScheduleController(activity, fragment);
        this.showStage = showStage;
        this.schedules = schedules;
        this.stageHeaders = stageHeaders;
        this.displayOnlyFavouriteLevel = favouriteLevel;
        this.playableFilter = playableFilter;
    }

    /** The schedule day page's list by stage: stage headers, no stage name on the rows. */
    public ScheduleStageAdapter(BaseActivity activity, LoggingFragment fragment, List<Schedule> schedules, boolean stageHeaders,
                                int favouriteLevel, Boolean playableFilter) {
        this(activity, fragment, schedules, stageHeaders, favouriteLevel, playableFilter, false);
    }

    /** The schedules the list shows now (headers left out). */
    public final List<Schedule> getVisibleSchedules() {
        List<Schedule> shown = new ArrayList<>();
        for (SectionItem section : getSections()) {
            if (section.getItem() != null) {
                shown.add(section.getItem());
            }
        }
        return shown;
    }

    /** The user's favourite filter; the page's own level (My schedule) always applies. */
    public final void setFavouriteLevel(int level) {
        ((ScheduleStageFilter) getFilter()).setMinFavouriteLevel(Math.max(level, this.displayOnlyFavouriteLevel));
    }

    /** Rebinds the rows after favourites changed. */
    @SuppressLint("NotifyDataSetChanged")
    public final void update() {
        notifyDataSetChanged();
    }

    /** Rebinds the rows after another user's shared favourites were chosen. */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateShared() {
        notifyDataSetChanged();
    }

    protected ScheduleStageFilter createFilter() {
        return new ScheduleStageFilter();
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = createFilter();
            this.filter.setMinFavouriteLevel(this.displayOnlyFavouriteLevel);
        }
        return this.filter;
    }

    /** Search, favourite level, playable and category filter; publishes the sectioned rows. */
    public class ScheduleStageFilter extends ScheduleFilter2 {
        public ScheduleStageFilter() {
            super(ScheduleStageAdapter.this.activity, ScheduleStageAdapter.this.schedules, true,
                    ScheduleStageAdapter.this.displayOnlyFavouriteLevel, ScheduleStageAdapter.this.playableFilter);
        }

        public final List<Schedule> getFilteredResults(String query, int level) {
            return filter(query, Math.max(level, displayOnlyFavouriteLevel));
        }

        @Override
        public List<?> performFiltering(List<Schedule> items) {
            return createSections(activity, visible(items, stageHeaders, this.minFavouriteLevel, playableFilter));
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setSections(results.values instanceof List ? (List<SectionItem>) results.values : new ArrayList<>());
            notifyDataSetChanged();
        }
    }

    /** The shown schedules; a null entry (never a schedule) marks where a new stage starts. */
    private static List<Schedule> visible(List<Schedule> schedules, boolean stageHeaders, int favouriteLevel, Boolean playableFilter) {
        List<Schedule> shown = new ArrayList<>();
        long stageId = Long.MIN_VALUE;
        for (Schedule schedule : CollectionsKt.sortedWith(schedules, (a, b) -> stageHeaders && a.getStageId() != b.getStageId()
                ? Long.compare(a.getStageId(), b.getStageId()) : Long.compare(a.getDateFrom(), b.getDateFrom()))) {
            Artist artist = schedule.getArtist();
            // Another user's favourite while that user's schedule is shown, as ScheduleFilter2.hasFavouriteLevel.
            ArtistFavourite favourite = artist == null ? null : artist.isDisplaySharedFavourite() ? artist.getSharedFavourite() : artist.getFavourite();
            int level = favourite != null ? favourite.getFavouriteLevel() : 0;
            if (level < favouriteLevel || (playableFilter != null && (artist == null || artist.isPlayable() != playableFilter))) {
                continue;
            }
            if (stageHeaders && schedule.getStageId() != stageId) {
                stageId = schedule.getStageId();
                shown.add(null);
            }
            shown.add(schedule);
        }
        return shown;
    }

    @Override
    public List<SectionItem> createSections(Activity activity, List<Schedule> items) {
        List<SectionItem> sections = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SectionItem section = new SectionItem();
            if (items.get(i) == null) {
                section.setTitle(stageName(activity, items.get(i + 1)));
            } else {
                section.setItem(items.get(i));
            }
            sections.add(section);
        }
        return sections;
    }

    private static String stageName(Activity activity, Schedule schedule) {
        Stage stage = schedule.getStage();
        List<StageLocalized> localized = stage != null ? stage.getLocalized() : null;
        return AppUiHelper.INSTANCE.findStageLocalized(activity, localized != null ? localized : CollectionsKt.<StageLocalized>emptyList()).getName();
    }

    /** The schedule at an adapter position, or null for a header. */
    public final Schedule getSchedule(int position) {
        SectionItem section = CollectionsKt.getOrNull(getSections(), position);
        return section != null ? section.getItem() : null;
    }

    @Override
    public HeaderHolder createHeaderViewHolder(LayoutInflater inflater) {
        return new HeaderHolder(ScheduleHeaderBinding.inflate(inflater).getRoot());
    }

    @Override
    public ItemHolder createItemViewHolder(LayoutInflater inflater) {
        ScheduleItemBinding binding = ScheduleItemBinding.inflate(inflater);
        ItemHolder holder = new ItemHolder(binding.getRoot());
        // The row names the artist in its title; artistNameText is the timeline cell's.
        binding.artistNameText.setVisibility(View.GONE);
        binding.itemLayout.setOnClickListener(v -> withSchedule(holder, scheduleActions::openArtistDetail));
        binding.photoImageButton.setOnClickListener(v -> withSchedule(holder, s -> scheduleActions.openImageCamera(rootView(), s)));
        binding.videoImageButton.setOnClickListener(v -> withSchedule(holder, s -> scheduleActions.openVideoCamera(rootView(), s)));
        binding.rateButton.setOnClickListener(v -> withSchedule(holder, scheduleActions::loadReviews));
        binding.favouriteImageButton.setOnClickListener(v -> withSchedule(holder, s -> scheduleActions.updateFavouriteButton(binding.favouriteImageButton, s)));
        // As the artists list's onMainClick: inside the start window it expands the row, else it is the favourite button.
        binding.mainImageButton.setOnClickListener(v -> withSchedule(holder, s -> {
            if (s.isToggleDisplayed()) {
                scheduleActions.toggleFavourite(this, s, holder.getAdapterPosition());
            } else {
                scheduleActions.updateFavouriteButton(binding.favouriteImageButton, s);
            }
        }));
        holder.itemView.setTag(binding);
        return holder;
    }

    private void withSchedule(RecyclerView.ViewHolder holder, java.util.function.Consumer<Schedule> action) {
        Schedule schedule = getSchedule(holder.getAdapterPosition());
        if (schedule != null) {
            action.accept(schedule);
        }
    }

    private View rootView() {
        return this.activity.findViewById(android.R.id.content);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, String header) {
        ((android.widget.TextView) viewHolder.itemView).setText(header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Schedule item) {
        ScheduleItemBinding binding = (ScheduleItemBinding) viewHolder.itemView.getTag();
        Artist artist = item.getArtist();
        List<com.dalneno.android.base.dataprovider.model.ArtistLocalized> localized = artist != null ? artist.getLocalized() : CollectionsKt.emptyList();
        TimeFormats times = TimeFormats.INSTANCE;
        binding.titleTextView.setText(AppUiHelper.INSTANCE.findArtistLocalized(this.activity, localized).getName());
        binding.descriptionTextView.setText(times.formatTimeRange(item.getDateFrom(), item.getDateTo(), times.createTimeFormat(), true));
        binding.additionalTextView.setText(this.showStage ? stageName(this.activity, item) : "");
        binding.categoryColorView.setBackgroundColor(item.getCategoryColor());
        binding.buttonsLayout.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
        item.setToggleDisplayed(scheduleActions.isWithinStartWindow(item));
        if (artist != null) {
            binding.favouriteImageButton.setImageResource(artist.getIconRes(true));
            binding.mainImageButton.setImageResource(item.isToggleDisplayed() ? item.getExpandIconResId() : artist.getIconRes(true));
            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, artist.getThumbUrl(), binding.itemImageView);
        } else {
            binding.favouriteImageButton.setImageDrawable(null);
            binding.mainImageButton.setImageResource(item.isToggleDisplayed() ? item.getExpandIconResId() : 0);
            binding.itemImageView.setImageDrawable(null);
        }
    }

    @Override
    public List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder) {
        Object tag = viewHolder.itemView.getTag();
        return tag instanceof ScheduleItemBinding ? Collections.singletonList(((ScheduleItemBinding) tag).itemImageView) : CollectionsKt.emptyList();
    }

    @Override
    public long getItemId(int position) {
        Schedule schedule = getSchedule(position);
        return schedule != null ? schedule.getId() : -position - 1;
    }

    /** A granted camera permission (or an accepted result) retries the photo of the last row. */
    public final void onAccepted() {
        this.scheduleActions.captureImage(rootView());
    }

    /** The same for the video. */
    public final void onRejected() {
        this.scheduleActions.captureVideo(rootView());
    }
}
