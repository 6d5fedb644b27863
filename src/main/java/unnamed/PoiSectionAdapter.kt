/*
 * Builds a flat list of Section rows for a filterable list: a friends header and its POIs, an
 * own-POIs header and its POIs, then one header per event category followed by that category's
 * POIs. getView inflates a header or item layout by row type and fills one TextView through
 * getDisplayText. SectionFilter keeps its own separately built copy of the rows. It keeps the POIs
 * whose resolved name contains the query, ignoring accents, and drops headers left with no
 * matches. publishResults swaps the adapter's rows only when something matched.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.dalneno.android.R

import com.dalneno.android.base.dataprovider.model.MapPoi
import com.dalneno.android.base.dataprovider.model.MapPoiCategory

class PoiSectionAdapter(
    context: Context,
    private val headerLayoutResource: Int,
    private val itemLayoutResource: Int,
    private val itemTextViewId: Int,
    friendMapPois: List<MapPoi>,
    customMapPois: List<MapPoi>,
    eventMapPoiCategories: List<MapPoiCategory>
) :
    ArrayAdapter<PoiSectionAdapter.Section>(
        context,
        itemLayoutResource,
        itemTextViewId,
        createSections(context, friendMapPois, customMapPois, eventMapPoiCategories)
    ) {

    /**
     * A header row has a title and no poi. An item row has only a poi.
     */
    class Section {
        var title: String? = null
        var poi: MapPoi? = null
        val isHeader: Boolean
            get() = title != null && poi == null
    }

    companion object SectionBuilder {

        private fun createSections(
            context: Context,
            friendPois: List<MapPoi>,
            customPois: List<MapPoi>,
            eventCategories: List<MapPoiCategory>
        ): List<Section> {
            val sections = ArrayList<Section>()
            // friends are represented as pois
            context.run {
                addHeaderAndPois(context, R.string.a_friends_header, sections, friendPois)
                addHeaderAndPois(context, R.string.my_own_pois, sections, customPois)
                addCategories(context, sections, eventCategories)
            }
            return sections
        }

        /**
         * An empty POI list adds nothing, not even its header.
         */
        fun addHeaderAndPois(context: Context, header: Int, list: ArrayList<Section>, pois: List<MapPoi>) {
            if (!pois.isEmpty()) {
                val listHeader = Section()
                listHeader.title = context.getString(header)
                list.add(listHeader)
                addPois(list, pois)
            }
        }

        fun addCategories(
            context: Context,
            sections: ArrayList<Section>,
            eventCategories: List<MapPoiCategory>
        ) {
            if (!eventCategories.isEmpty()) {
                // Unlike addHeaderAndPois, each category gets a header even when its pois list is
                // empty. Its title comes from the localized category lookup.
                for (category in eventCategories) {
                    val listHeaderFavourites = Section()
                    val mapPoiCategory = AppUiHelper.findMapPoiCategoryLocalized(
                        context,
                        category.localized
                    )
                    listHeaderFavourites.title = mapPoiCategory.title
                    sections.add(listHeaderFavourites)
                    addPois(sections, category.pois)
                }

            }
        }

        fun addPois(sections: ArrayList<Section>, pois: List<MapPoi>) {
            for (poi in pois) {
                Section().let {
                    it.poi = poi
                    sections.add(it)
                }
            }
        }
    }

    private var sections: List<Section>
    private val filter: SectionFilter

    /**
     * A header with a null title shows "". An item shows its resolved name, or "" when the poi or
     * the name is null.
     */
    fun getDisplayText(section: Section): String {
        if (section.isHeader) {
            return section.title ?: ""
        }
        section.poi?.let {
            it.resolveName(context)?.let {
                return it
            }
        }
        return ""
    }

    /**
     * Type 0 is a header and 1 is an item. Together with getViewTypeCount returning 2, this lets
     * the list hand back a recycled view of the same type, so convertView already has the right
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item: Section = sections[position]
        return if (item.isHeader) {
            0
        } else 1
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemViewType = getItemViewType(position)
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater)
            .inflate(
                if (itemViewType == 0) headerLayoutResource else itemLayoutResource,
                parent, false
            )
        // Both the header and the item layout must contain itemTextViewId.
        val tv = view.findViewById<View>(itemTextViewId) as TextView
        // Rows are read from the sections field, which publishResults replaces. The ArrayAdapter's
        // own list is refilled at the same time so that the count matches.
        val section: Section = sections[position]
        tv.text = getDisplayText(section)
        return view
    }

    override fun getFilter(): Filter {
        return filter
    }

    init {
        sections = createSections(context, friendMapPois, customMapPois, eventMapPoiCategories)
        // The filter gets a list built separately from the one passed to super and from the
        // sections field. Clearing the adapter therefore never shrinks the filter's source, and
        // every query searches all rows.
        filter = SectionFilter(createSections(context, friendMapPois, customMapPois, eventMapPoiCategories))
    }

    inner class SectionFilter(allSections: List<Section>) : Filter() {
        private val sections = allSections
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // The query is logged to Analytics on every filtering run.
            Analytics.logSearch(constraint.toString())
            val results = FilterResults()
            val filteredResults: MutableList<Section> = ArrayList(count)
            if (!sections.isEmpty()) {
                var atLeastOneMatch = false
                var lastHeaderItem: Int
                // sections[0] is a provisional header. At the first real header atLeastOneMatch is
                // still false, so this seed is removed and the header is added again. Example with
                // rows [H1, A, H2, B] where only B matches: the list goes [H1] → [H1] → [H2] →
                // [H2, B].
                filteredResults.add(sections[0])
                lastHeaderItem = 0
                for (item in sections) {
                    if (item.isHeader) {
                        if (!atLeastOneMatch) {
                            // Remove header, if no matches occurred for that section
                            filteredResults.removeAt(lastHeaderItem)
                        }
                        filteredResults.add(item)
                        // The index is remembered so that the header can be removed if no item in
                        // its section matches.
                        lastHeaderItem = filteredResults.size - 1
                        atLeastOneMatch = false
                    } else {

                        item.poi?.let {
                            if (matches(it, constraint.toString())) {
                                filteredResults.add(item)
                                atLeastOneMatch = true
                            }
                        }
                    }
                }
                // This handles the final section. When nothing matches at all, the trailing header
                // is removed and the result is empty, with a count of 0.
                if (!atLeastOneMatch) {
                    // Remove last header, if no matches occurred for that section
                    filteredResults.removeAt(lastHeaderItem)
                }
            }
            results.values = filteredResults
            results.count = filteredResults.size
            return results
        }

        override fun convertResultToString(resultValue: Any): CharSequence {
            return getDisplayText(resultValue as Section)
        }

        private fun matches(poi: MapPoi, text: String): Boolean {
            return AppUiHelper.containsIgnoreAccents(poi.resolveName(context), text)
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // An empty result leaves the previous rows on screen unchanged.
            if (results != null && results.count > 0) {
                // The unchecked cast falls back to an empty list when the values are not a List.
                this@PoiSectionAdapter.sections = results.values as? List<Section> ?: ArrayList()
                this@PoiSectionAdapter.clear()

                addAll(this@PoiSectionAdapter.sections)
                notifyDataSetChanged()
            }
        }
    }

}
