/*
 * Pager adapter whose createFragment builds a new PageFragment from the shared manager and the
 * requested position on every call.
 */
package unnamed;

public final class PagerFragmentAdapter extends BasePagerAdapter {
    public final PageSource manager;

    public PagerFragmentAdapter(PageSource manager) {
        super(manager, null);
        this.manager = manager;
    }

    @Override
    public final Object createFragment(int position) {
        return new PageFragment(this.manager, position);
    }
}
