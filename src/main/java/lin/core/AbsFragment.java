package lin.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import lin.core.annotation.MenuId;

/**
 * Base of every screen. Order: onCreateViewInternal makes the view, Views.process binds ViewById
 * fields and Click methods to it; once the view is set (getView() works), the Presenter, Handler
 * and ViewModel of the class are made and handed in, then the no-argument onCreateView hook runs.
 * A MenuId on the class names the options menu to show (the subclass calls setHasOptionsMenu);
 * a MenuId on a method makes it the handler of that menu item.
 */
public abstract class AbsFragment extends Fragment {

    public abstract View onCreateViewInternal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateViewInternal(inflater, container, savedInstanceState);
        Views.process(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lin.core.mvvm.Utils.processViewModel(this);
        onCreateView();
    }

    /**
     * Runs each time the view has been made, with the views and the presenter already set.
     */
    protected void onCreateView() {
    }

    /**
     * Inflates the menu of the class's MenuId, showing only the items that have a MenuId method
     * (several screens share one menu, each with its own item).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuId menuId = getClass().getAnnotation(MenuId.class);
        if (menuId != null) {
            int first = menu.size();
            inflater.inflate(menuId.value(), menu);
            for (int i = first; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(menuMethod(item.getItemId()) != null);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Method method = menuMethod(item.getItemId());
        if (method != null) {
            Views.invoke(this, method, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Method menuMethod(int itemId) {
        for (Class<?> cls = getClass(); cls != AbsFragment.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                MenuId menuId = method.getAnnotation(MenuId.class);
                if (menuId != null && menuId.value() == itemId) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }
}
