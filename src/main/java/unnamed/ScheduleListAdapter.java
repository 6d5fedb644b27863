/*
 * Shows schedules as a list sorted by artist name and split under single-letter headers, with #
 * for names whose first letter is not A to Z. The constructor passes the list to SectionedAdapter
 * and builds a ScheduleFilter over the same list, plus an ArtistScheduleController. The filter's
 * performFiltering runs createSections, and publishResults installs the result and redraws
 * everything. bindItem and bindHeader fill holders made by the two create methods. Each item
 * holder's buttons look up their schedule by adapter position at click time and hand it to the
 * controller, and getItemId keeps header and item ids apart.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.Artist;
import com.dalneno.android.base.dataprovider.model.ArtistLocalized;
import com.dalneno.android.base.dataprovider.model.Schedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The display model is the SectionItem list from getSections(): a header entry carries only a
 * title and an item entry carries one Schedule, and every position-based lookup below indexes into
 * it.
 */
public final class ScheduleListAdapter extends SectionedAdapter implements Filterable {
    public final BaseActivity activity;
    public final LoggingFragment fragment;
    /**
     * This is the same list object given to the base class and the filter at construction.
     * Assigning a new list here later does not reach the filter, which keeps the reference it was
     * built with.
     */
    public List<Schedule> schedules;
    /**
     * Created once; its filtering output comes from createSections, so it produces headers as well
     * as items.
     */
    public final ScheduleFilter filter;
    /**
     * Receives every button action from the item holders and decides, through isWithinStartWindow,
     * what the main button does.
     */
    public final ArtistScheduleController scheduleActions;

    public ScheduleListAdapter(BaseActivity activity, LoggingFragment fragment, List<Schedule> schedules) {
        super(activity, fragment, schedules);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        this.activity = activity;
        this.fragment = fragment;
        this.schedules = schedules;
        // Must come after the schedules field is set: built earlier, it would receive null and
        // fail its not-null check.
        this.filter = new ScheduleFilter(activity, this.schedules);
        this.scheduleActions = new ArtistScheduleController(activity, fragment);
    }

    @Override
    public List<ImageView> getImageViews(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only item rows carry an artist image; header rows yield an empty list.
        if (viewHolder instanceof ScheduleListAdapter.ItemViewHolder) {
            return CollectionsKt.listOf(((ScheduleListAdapter.ItemViewHolder) viewHolder).getArtistImageView());
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public SectionedAdapter<Schedule, Schedule>.HeaderHolder createHeaderViewHolder(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The header layout's root is a TextView; it and binding.headerTextView become the
        // holder's root and its text target.
        ScheduleHeaderBinding binding = ScheduleHeaderBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        TextView rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        TextView textView = binding.headerTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "headerTextView");
        return new ScheduleListAdapter.HeaderViewHolder(rootView, textView);
    }

    @Override
    public SectionedAdapter<Schedule, Schedule>.ItemHolder createItemViewHolder(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every view the item holder needs is pulled from the binding here. The CardView
        // itemLayout fits the FrameLayout parameter because CardView extends FrameLayout.
        ScheduleItemBinding binding = ScheduleItemBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        CardView rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        CardView artistLayout = binding.itemLayout;
        Intrinsics.checkNotNullExpressionValue(artistLayout, "itemLayout");
        ImageButton photoImageButton = binding.photoImageButton;
        Intrinsics.checkNotNullExpressionValue(photoImageButton, "photoImageButton");
        ImageButton videoImageButton = binding.videoImageButton;
        Intrinsics.checkNotNullExpressionValue(videoImageButton, "videoImageButton");
        Button rateButton = binding.rateButton;
        Intrinsics.checkNotNullExpressionValue(rateButton, "rateButton");
        LinearLayout linearLayout = binding.buttonsLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "buttonsLayout");
        ImageView artistImageView = binding.itemImageView;
        Intrinsics.checkNotNullExpressionValue(artistImageView, "itemImageView");
        TextView titleTextView = binding.titleTextView;
        Intrinsics.checkNotNullExpressionValue(titleTextView, "titleTextView");
        // The description and additional views are the slots bindItem fills with the artist's
        // genre and country.
        TextView genreTextView = binding.descriptionTextView;
        Intrinsics.checkNotNullExpressionValue(genreTextView, "descriptionTextView");
        TextView countryTextView = binding.additionalTextView;
        Intrinsics.checkNotNullExpressionValue(countryTextView, "additionalTextView");
        ImageButton favouriteImageButton = binding.favouriteImageButton;
        Intrinsics.checkNotNullExpressionValue(favouriteImageButton, "favouriteImageButton");
        ImageButton mainImageButton = binding.mainImageButton;
        Intrinsics.checkNotNullExpressionValue(mainImageButton, "mainImageButton");
        View categoryColorView = binding.categoryColorView;
        Intrinsics.checkNotNullExpressionValue(categoryColorView, "categoryColorView");
        // The holder stores only the views bindItem updates. The card, photo, video and rate
        // controls are wired to click handlers in its constructor and not kept.
        return new ScheduleListAdapter.ItemViewHolder(rootView, artistLayout, photoImageButton, videoImageButton, rateButton, linearLayout, artistImageView, titleTextView, genreTextView, countryTextView, favouriteImageButton, mainImageButton, categoryColorView);
    }

    @Override
    public List createSections(Activity activity, List items) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList displayItems = new ArrayList();
        List sortedSchedule = CollectionsKt.sortedWith(items, new ArtistNameComparator(activity));
        // An empty input returns an empty list with no header at all.
        if (!sortedSchedule.isEmpty()) {
            Artist firstArtist = ((Schedule) sortedSchedule.get(0)).getArtist();
            List<ArtistLocalized> firstLocalized;
            if (firstArtist == null || (firstLocalized = firstArtist.getLocalized()) == null) {
                firstLocalized = CollectionsKt.emptyList();
            }
            String firstName = AppUiHelper.INSTANCE.findArtistLocalized(activity, firstLocalized).getName();
            // The first header comes from the first schedule before the loop. When the loop
            // reaches that same schedule its letter matches, so no duplicate header appears. A
            // null name becomes "" here, and indexLetter maps both "" and null to #.
            String currentLetter = indexLetter(activity, firstName == null ? "" : firstName);
            SectionedAdapter.SectionItem header = new SectionedAdapter.SectionItem();
            header.setTitle(currentLetter);
            displayItems.add(header);
            Iterator item = sortedSchedule.iterator();
            while (item.hasNext()) {
                Schedule scheduleItem = (Schedule) item.next();
                Artist artist = scheduleItem.getArtist();
                List<ArtistLocalized> localized;
                if (artist == null || (localized = artist.getLocalized()) == null) {
                    localized = CollectionsKt.emptyList();
                }
                String letter = indexLetter(activity, AppUiHelper.INSTANCE.findArtistLocalized(activity, localized).getName());
                // A header is added only when the letter differs from the previous one, so each
                // consecutive run of a letter gets exactly one header.
                if (!Intrinsics.areEqual(letter, currentLetter)) {
                    currentLetter = letter;
                    SectionedAdapter.SectionItem header1 = new SectionedAdapter.SectionItem();
                    header1.setTitle(currentLetter);
                    displayItems.add(header1);
                }
                SectionedAdapter.SectionItem item1 = new SectionedAdapter.SectionItem();
                item1.setItem(scheduleItem);
                displayItems.add(item1);
            }
        }
        return displayItems;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, String header) {
        // The cast below requires header positions to hold holders made by createHeaderViewHolder.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ((ScheduleListAdapter.HeaderViewHolder) viewHolder).getHeaderTextView().setText(header);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Casts and forwards to the Schedule overload below; an item of any other type throws
        // ClassCastException.
        bindItem(viewHolder, (Schedule) item);
    }

    /**
     * Takes only the first UTF-16 character, strips its diacritics and upper-cases it with the
     * locale of the app's language code. It returns that letter if it falls between "A" and "Z" as
     * strings; anything else, and null or empty titles, give #. For example, a title starting with
     * '7' (code 55) is below "A" (65) and gives #.
     */
    public final String indexLetter(Activity activity, String title) {
        if (title == null || title.isEmpty()) {
            return "#";
        }
        AppUiHelper instance = AppUiHelper.INSTANCE;
        String strippedTitle = instance.stripDiacritics(title.substring(0, 1));
        // Upper-casing depends on the locale, so the language code can change which letter a title
        // lands under.
        Locale locale = new Locale(instance.getLanguageCode(activity));
        String upperTitle = strippedTitle.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperTitle, "toUpperCase(...)");
        // The check compares strings, not characters, so a longer result that sorts inside the
        // range, such as "AB", also passes.
        if (upperTitle.compareTo("A") >= 0 && upperTitle.compareTo("Z") <= 0) {
            return upperTitle;
        } else {
            return "#";
        }
    }

    public final List<Schedule> getSchedules() {
        return schedules;
    }

    /**
     * With a null item or a null artist, the holder is left untouched and keeps whatever it last
     * showed.
     */
    public void bindItem(RecyclerView.ViewHolder viewHolder, Schedule item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (item != null) {
            Artist artist = item.getArtist();
            if (artist != null) {
                ScheduleListAdapter.ItemViewHolder itemHolder = (ScheduleListAdapter.ItemViewHolder) viewHolder;
                // Title, genre and country each come from a separate findArtistLocalized call on
                // the same localized list and activity.
                itemHolder.getTitleTextView().setText(AppUiHelper.INSTANCE.findArtistLocalized(activity, artist.getLocalized()).getName());
                itemHolder.getGenreTextView().setText(AppUiHelper.INSTANCE.findArtistLocalized(activity, artist.getLocalized()).getGenre());
                itemHolder.getCountryTextView().setText(AppUiHelper.INSTANCE.findArtistLocalized(activity, artist.getLocalized()).getCountry());
                itemHolder.getFavouriteImageButton().setImageResource(artist.getIconRes(false));
                itemHolder.getCategoryColorView().setBackgroundColor(item.getCategoryColor());
                // The flag is recomputed on every bind and stored on the schedule itself.
                // onMainClick reads it later, so the main button's icon and its click action are
                // chosen by the same check.
                item.setToggleDisplayed(scheduleActions.isWithinStartWindow(item));
                if (item.isToggleDisplayed()) {
                    itemHolder.getMainImageButton().setImageResource(item.getExpandIconResId());
                } else {
                    itemHolder.getMainImageButton().setImageResource(artist.getIconRes(false));
                }
                // The action buttons row is shown only for a schedule marked expanded.
                itemHolder.getButtonsLayout().setVisibility(!item.isExpanded() ? View.GONE : View.VISIBLE);
                // The activity and the fragment are both passed to the image loader together with
                // the thumbnail URL.
                MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, artist.getThumbUrl(), itemHolder.getArtistImageView());
            }
        }
    }

    public final void onResume() {
        // Hands the activity's content root view to the controller; onPause below does the same
        // with captureVideo.
        scheduleActions.captureImage(activity.findViewById(android.R.id.content));
    }

    public final void onPause() {
        scheduleActions.captureVideo(activity.findViewById(android.R.id.content));
    }

    public final void applyFilter(int minFavs) {
        // Only records the level on the filter; no filtering pass is started from here.
        filter.setMinFavouriteLevel(minFavs);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int position) {
        SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) getSections().get(position);
        if (section.isHeader()) {
            int size = getSections().size();
            int headers = 0;
            for (int i = 0; i < size; ++i) {
                if (((SectionedAdapter.SectionItem) getSections().get(i)).isHeader()) {
                    headers++;
                } else if (i >= position) {
                    return -headers;
                }
            }
            return -headers;
        } else {
            Schedule scheduleItem = (Schedule) section.getItem();
            if (scheduleItem != null) {
                // A schedule id of zero or less falls back to the artist's id, or to 0 when there
                // is no artist. A section with no schedule also returns 0.
                if (scheduleItem.getId() > 0) {
                    return scheduleItem.getId();
                } else {
                    Artist artist = scheduleItem.getArtist();
                    return artist != null ? artist.getId() : 0L;
                }
            } else {
                return 0L;
            }
        }
    }

    // ===== ViewHolders =====
    public final class ItemViewHolder extends SectionedAdapter<Schedule, Schedule>.ItemHolder {

        /**
         * The row of action buttons, kept so bindItem can hide it unless the schedule is expanded.
         */
        public final LinearLayout buttonsLayout;
        public final ImageView artistImageView;
        public final TextView titleTextView;
        public final TextView genreTextView;
        public final TextView countryTextView;
        public final ImageButton favouriteImageButton;
        public final ImageButton mainImageButton;
        public final View categoryColorView;

        /**
         * Listeners are set once per holder. Each one looks up the schedule at the holder's
         * current adapter position when clicked, so a recycled holder acts on the row it now
         * shows.
         */
        public ItemViewHolder(
                View rootView,
                FrameLayout artistLayout,
                ImageButton photoImageButton,
                ImageButton videoImageButton,
                Button rateButton,
                LinearLayout buttonsLayout,
                ImageView artistImageView,
                TextView titleTextView,
                TextView genreTextView,
                TextView countryTextView,
                ImageButton favouriteImageButton,
                ImageButton mainImageButton,
                View categoryColorView
        ) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(artistLayout, "artistLayout");
            Intrinsics.checkNotNullParameter(photoImageButton, "photoImageButton");
            Intrinsics.checkNotNullParameter(videoImageButton, "videoImageButton");
            Intrinsics.checkNotNullParameter(rateButton, "rateButton");
            Intrinsics.checkNotNullParameter(buttonsLayout, "buttonsLayout");
            Intrinsics.checkNotNullParameter(artistImageView, "artistImageView");
            Intrinsics.checkNotNullParameter(titleTextView, "titleTextView");
            Intrinsics.checkNotNullParameter(genreTextView, "genreTextView");
            Intrinsics.checkNotNullParameter(countryTextView, "countryTextView");
            Intrinsics.checkNotNullParameter(favouriteImageButton, "favouriteImageButton");
            Intrinsics.checkNotNullParameter(mainImageButton, "mainImageButton");
            Intrinsics.checkNotNullParameter(categoryColorView, "categoryColorView");
            this.buttonsLayout = buttonsLayout;
            this.artistImageView = artistImageView;
            this.titleTextView = titleTextView;
            this.genreTextView = genreTextView;
            this.countryTextView = countryTextView;
            this.favouriteImageButton = favouriteImageButton;
            this.mainImageButton = mainImageButton;
            this.categoryColorView = categoryColorView;
            artistLayout.setOnClickListener(v -> onArtistClick());
            photoImageButton.setOnClickListener(v -> onPhotoClick());
            videoImageButton.setOnClickListener(v -> onVideoClick());
            rateButton.setOnClickListener(v -> onRateClick());
            favouriteImageButton.setOnClickListener(v -> onFavouriteClick());
            mainImageButton.setOnClickListener(v -> onMainClick());
        }

        private final void onMainClick() {
            // getOrNull returns null for an out-of-range position such as -1, so clicks while the
            // holder has no position are ignored. Header sections have no item and are ignored
            // too.
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    // Within the start window the controller handles the press, given this adapter
                    // and the position; otherwise the press acts like the favourite button.
                    if (item.isToggleDisplayed()) {
                        scheduleActions.toggleFavourite(ScheduleListAdapter.this, item, getAdapterPosition());
                    } else {
                        toggleFavourite();
                    }
                }
            }
        }

        /**
         * Lets the controller update this holder's favourite button for the clicked schedule.
         */
        private final void toggleFavourite() {
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    scheduleActions.updateFavouriteButton(this.favouriteImageButton, item);
                }
            }
        }

        private final void onFavouriteClick() {
            toggleFavourite();
        }

        /**
         * Tapping the card opens the artist detail through openPhotos.
         */
        private final void onArtistClick() {
            openPhotos();
        }

        private final void onVideoClick() {
            openVideos();
        }

        private final void onRateClick() {
            openRating();
        }

        /**
         * The photo button goes through openPlayer to openImageCamera.
         */
        private final void onPhotoClick() {
            openPlayer();
        }

        private final void openPhotos() {
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    scheduleActions.openArtistDetail(item);
                }
            }
        }

        /**
         * Passes the activity's content root view, with the schedule, to the video camera action.
         */
        private final void openVideos() {
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    scheduleActions.openVideoCamera(activity.findViewById(android.R.id.content), item);
                }
            }
        }

        /**
         * The rate button asks the controller to load reviews for the schedule.
         */
        private final void openRating() {
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    scheduleActions.loadReviews(item);
                }
            }
        }

        private final void openPlayer() {
            SectionedAdapter.SectionItem section = (SectionedAdapter.SectionItem) CollectionsKt.getOrNull(getSections(), getAdapterPosition());
            if (section != null) {
                Schedule item = (Schedule) section.getItem();
                if (item != null) {
                    scheduleActions.openImageCamera(activity.findViewById(android.R.id.content), item);
                }
            }
        }

        public final ImageView getArtistImageView() {
            return artistImageView;
        }

        public final LinearLayout getButtonsLayout() {
            return buttonsLayout;
        }

        public final View getCategoryColorView() {
            return categoryColorView;
        }

        public final TextView getCountryTextView() {
            return countryTextView;
        }

        public final ImageButton getFavouriteImageButton() {
            return favouriteImageButton;
        }

        public final TextView getGenreTextView() {
            return genreTextView;
        }

        public final ImageButton getMainImageButton() {
            return mainImageButton;
        }

        public final TextView getTitleTextView() {
            return titleTextView;
        }
    }

    public final class HeaderViewHolder extends SectionedAdapter<Schedule, Schedule>.HeaderHolder {

        /**
         * The only view bindHeader writes, set to the section's letter.
         */
        public final TextView headerTextView;

        public HeaderViewHolder(View rootView, TextView headerTextView) {
            super(rootView);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Intrinsics.checkNotNullParameter(headerTextView, "headerTextView");
            this.headerTextView = headerTextView;
        }

        public final TextView getHeaderTextView() {
            return this.headerTextView;
        }
    }

    /**
     * Subclass of ScheduleFilter2 whose results are the sectioned list, headers included, rather
     * than a plain list of schedules.
     */
    public final class ScheduleFilter extends ScheduleFilter2 {

        public ScheduleFilter(Activity activity, List<Schedule> schedules) {
            super(activity, schedules, false, 0, null);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(schedules, "schedules");
        }

        @Override
        public List<Object> performFiltering(List<Schedule> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            // Builds sections from the filtered schedules with this adapter's activity, so
            // filtered results keep the same sorting and headers as the full list.
            return createSections(ScheduleListAdapter.this.activity, items);
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            Intrinsics.checkNotNullParameter(constraint, "constraint");
            Intrinsics.checkNotNullParameter(results, "results");
            ScheduleListAdapter toList = ScheduleListAdapter.this;
            Object obj = results.values;
            List list = obj instanceof List ? (List) obj : null;
            // Results that are missing or not a List become an empty sections list, which empties
            // the list shown rather than failing.
            toList.setSections(list == null ? new ArrayList() : list);
            // A full refresh is used because the headers are rebuilt and every position may shift.
            ScheduleListAdapter.this.notifyDataSetChanged();
        }
    }
}
