/*
 * Builds and wires view, presenter, handler and view model objects by reflection. loadView reads
 * an activity's ViewCls annotation and creates either an android View or a support Fragment.
 * processViewModel then takes such a view object and uses its Presenter, Handler and ViewModel
 * annotations to create each piece and link them together. Every reflective failure is rethrown
 * wrapped in a RuntimeException, so callers see unchecked errors only.
 */
package lin.core.mvvm;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;

import lin.core.annotation.ViewCls;

public class Utils {

    /**
     * Returns null when the activity has no ViewCls annotation or the named class is neither a
     * View nor a Fragment.
     */
    public static Object loadView(Activity activity){
        try {
            Object viewObj = null;
            ViewCls vDomain = activity.getClass().getAnnotation(ViewCls.class);
            if (vDomain != null){
                Class<?> vCls = vDomain.value();
                if (android.view.View.class.isAssignableFrom(vCls)){
                    // Constructors are tried in the order Context, then Context with AttributeSet,
                    // then with an added style int; the activity serves as the Context.
                    Constructor<?> constructor = getConstructor(vCls, Context.class);
                    if (constructor != null){
                        viewObj = (android.view.View) constructor.newInstance(activity);
                    }else {
                        constructor = getConstructor(vCls, Context.class, AttributeSet.class);
                        if (constructor != null){
                            // A null AttributeSet is passed because the view is built in code
                            // rather than inflated from XML.
                            viewObj = (android.view.View) constructor.newInstance(activity, null);
                        }else {
                            // Last attempt; if none of the three public constructors exists, the
                            // call fails and the error is rethrown as a RuntimeException.
                            constructor = getConstructor(vCls, Context.class, AttributeSet.class, int.class);
                            viewObj = (android.view.View) constructor.newInstance(activity, null, 0);
                        }
                    }
                }else if(Fragment.class.isAssignableFrom(vCls)){
                    // Fragments need a public no-arg constructor.
                    Constructor<?> constructor = vCls.getConstructor();
                    viewObj = constructor.newInstance();
                }
            }
            return viewObj;
        }catch (Throwable e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null instead of throwing when no public constructor with these parameter types
     * exists, so loadView can fall through to the next form.
     */
    private static Constructor<?> getConstructor(Class<?> vCls, Class<?>... types){
        Constructor<?> constructor = null;
        try {
            constructor = vCls.getConstructor(types);
        } catch (NoSuchMethodException ignored) {
        }
        return constructor;
    }

    /**
     * The object must be a BaseView; the View annotation alone still leads to a cast to BaseView.
     * Annotations are read from the runtime class, including ones inherited from superclasses.
     */
    public static void processViewModel(Object view){
        try {
            Class<?> viewCls = view.getClass();
            View vDomain = viewCls.getAnnotation(View.class);
            if (vDomain != null || view instanceof BaseView){
                BaseView mView = (BaseView) view;
                // Stays null without a Presenter annotation, and a handler created below then
                // receives null.
                BasePresenter presenter = null;
                Presenter pDomain = viewCls.getAnnotation(Presenter.class);
                if (pDomain != null){
                    presenter = pDomain.value().newInstance();
                    presenter.setView(mView);
                    mView.setPresenter(presenter);
                }

                Handler hDomain = viewCls.getAnnotation(Handler.class);
                if (hDomain != null){
                    ActionHandler handler = hDomain.value().newInstance();
                    handler.setPresenter(presenter);
                    // Only binding views keep the handler; otherwise it is created and then not
                    // referenced.
                    if (mView instanceof BaseBindView){
                        ((BaseBindView) mView).setHandler(handler);
                    }
                }

                ViewModel viewModel = viewCls.getAnnotation(ViewModel.class);
                if (viewModel != null){
                    // One instance is given to both a binding presenter and a binding view, so
                    // both share the same observable state.
                    BaseViewModel vm = viewModel.value().newInstance();
                    if (presenter instanceof BaseBindPresenter){
                        ((BaseBindPresenter) presenter).setViewModel(vm);
                    }

                    if (mView instanceof BaseBindView){
                        ((BaseBindView) mView).setViewModel(vm);
                    }
                }
            }
        }catch (Throwable e){
            throw new RuntimeException(e);
        }
    }
}
