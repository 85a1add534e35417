/*
 * Fills MainActivity's three view fields by looking up required views by id in the window's decor
 * view, and unbind clears those fields again.
 */
package boxapp.guesswho;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type; the quoted field name is used in that
    // error.
    target.backgroungColor = Utils.findRequiredViewAsType(source, R.id.backgroung_color_image, "field 'backgroungColor'", ImageView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", AdView.class);
    target.info_button = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'info_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding is allowed once, because target is set to null here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroungColor = null;
    target.bannerAd = null;
    target.info_button = null;
  }
}
