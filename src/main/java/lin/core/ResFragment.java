package lin.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose view is the layout named by its ResId.
 */
public class ResFragment extends AbsFragment {

    @Override
    public View onCreateViewInternal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Views.layoutId(this), container, false);
    }

    /**
     * TabBarItems of the layout are wired before the subclass's onCreateView runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabBarItem.setup(this, view);
        super.onViewCreated(view, savedInstanceState);
    }
}
