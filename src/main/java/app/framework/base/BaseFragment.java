package app.framework.base;

/**
 * The older screens' fragment base: getLayoutId() and initViews() over the current base, which
 * inflates the layout, binds the ButterKnife fields and provides mContext.
 */
public abstract class BaseFragment extends com.lanrozo.base.BaseFragment {

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * The base class's layout() and init() hooks forward to getLayoutId() and initViews().
     */
    @Override
    protected int layout() {
        return getLayoutId();
    }

    @Override
    protected void init() {
        initViews();
    }
}
