/*
 * Adapter that resolves the item at each position through ItemPager.getItemAt on the pager it
 * wraps.
 */
package unnamed;

public final class PagerItemAdapter extends IndexedItemAdapter {
   public final ItemPager pagerAdapter;

   public PagerItemAdapter(ItemPager pagerAdapter) {
      super(pagerAdapter, null);
      this.pagerAdapter = pagerAdapter;
   }

   @Override
   public final Object getItem(int position) {
      return ItemPager.getItemAt(this.pagerAdapter, position);
   }
}
