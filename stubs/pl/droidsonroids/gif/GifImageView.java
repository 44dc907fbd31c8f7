// Stand-in for android-gif-drawable's GifImageView: the real library is served, but its native
// library is built for Android only and cannot load under Robolectric. A plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
