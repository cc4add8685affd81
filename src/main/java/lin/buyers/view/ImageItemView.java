/*
 * Shows an image and a text taken from XML attributes and forwards clicks on its layout to a
 * listener. The constructor reads the attributes, fills the views bound through @ViewById and
 * wires the click. setListener supplies the callback.
 */
package lin.buyers.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.core.ResView;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

@ResCls(R.class)
@ResId(R.layout.image_item_view)
public class ImageItemView extends ResView{
    @ViewById(R.id.item_image)
    private ImageView mImage;
    @ViewById(R.id.item_text)
    private TextView mText;
    @ViewById(R.id.item_layout)
    private LinearLayout mLinear;
    private int imageResId;
    private String text;
    private OnClickListener mListener;

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    interface OnClickListener{
        void onClick();
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is the image resource, with ic_launcher as the default, and index 1 is
        // the text, which is null when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageItemView);
        imageResId = typedArray.getResourceId(0, R.drawable.ic_launcher);
        text = typedArray.getString(1);
        typedArray.recycle();
        // The bound views are used right after super, so they must already be bound by then.
        mImage.setImageResource(imageResId);
        mText.setText(text);
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls mListener without a check, so setListener must be called before the layout
                // can be clicked.
                mListener.onClick();
            }
        });
    }

    /**
     * With null attributes the view shows the default image and no text.
     */
    private ImageItemView(Context context) {
        this(context, null);
    }

    @Override
    protected void init(int resId) {
        super.init(resId);
    }
}
