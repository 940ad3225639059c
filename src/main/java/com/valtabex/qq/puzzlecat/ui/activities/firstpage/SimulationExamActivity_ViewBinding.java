/*
 * Connects SimulationExamActivity to its inflated layout. The constructor looks up ten views by
 * id, type-checks them and stores them in the activity's fields. It then attaches debounced click
 * listeners on four views, and every one of them calls the activity's onViewClicked. unbind undoes
 * both steps, clearing the fields and removing the listeners. It works only once, and the instance
 * is unusable after that.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of SimulationExamActivity.
 */
public class SimulationExamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private SimulationExamActivity target;

  /**
   * The click views are stored separately from the activity fields so that unbind can still detach
   * their listeners. iv_back has no activity field at all.
   */
  private View viewTvSearch;

  private View viewIfvAdvertise;

  private View viewTvUploadTi;

  private View viewIvBack;

  public SimulationExamActivity_ViewBinding(SimulationExamActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SimulationExamActivity_ViewBinding(final SimulationExamActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, or the view is not of the given class, this throws an
    // IllegalStateException whose message quotes the description string.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStvCity = Utils.findRequiredViewAsType(source, R.id.stv_city, "field 'mStvCity'", TextView.class);
    target.mStvProvince = Utils.findRequiredViewAsType(source, R.id.stv_province, "field 'mStvProvince'", TextView.class);
    target.tv_upload_ti = Utils.findRequiredViewAsType(source, R.id.tv_upload_ti, "field 'tv_upload_ti'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", ImageView.class);
    target.mRvExamPaper = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper, "field 'mRvExamPaper'", RecyclerView.class);
    target.mTvAllYear = Utils.findRequiredViewAsType(source, R.id.tv_all_year, "field 'mTvAllYear'", CheckBox.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.ifv_advertise = Utils.findRequiredViewAsType(source, R.id.ifv_advertise, "field 'ifv_advertise'", ImageFilterView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // tv_search was already bound as a field above. Looking it up again returns the same view,
    // which now also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    // The debouncing listener drops clicks that arrive right after one it accepted. All four
    // listeners share onViewClicked, which has to tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_advertise, "method 'onViewClicked'");
    viewIfvAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_ti, "method 'onViewClicked'");
    viewTvUploadTi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimulationExamActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null here, so a new binding needs a line in
    // both places.
    target.mTvTitle = null;
    target.mStvCity = null;
    target.mStvProvince = null;
    target.tv_upload_ti = null;
    target.tv_search = null;
    target.mRvExamPaper = null;
    target.mTvAllYear = null;
    target.ll_top = null;
    target.ifv_advertise = null;
    target.smartLayout = null;

    // The listeners are removed from the stored views so that those views no longer refer to the
    // activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIfvAdvertise.setOnClickListener(null);
    viewIfvAdvertise = null;
    viewTvUploadTi.setOnClickListener(null);
    viewTvUploadTi = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
