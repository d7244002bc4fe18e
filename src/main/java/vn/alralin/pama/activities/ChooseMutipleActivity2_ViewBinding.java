package vn.alralin.pama.activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class ChooseMutipleActivity2_ViewBinding implements Unbinder {
  private ChooseMutipleActivity2 target;

  private View edtSearchView;
  private TextView.OnEditorActionListener edtSearchOnEditorActionListener;
  private View imgBackView;
  private View tvChooseView;

  public ChooseMutipleActivity2_ViewBinding(ChooseMutipleActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMutipleActivity2_ViewBinding(final ChooseMutipleActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onEditorAction'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    edtSearchOnEditorActionListener = new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    };
    ((TextView) view).setOnEditorActionListener(edtSearchOnEditorActionListener);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvNotiTheme = Utils.findRequiredViewAsType(source, R.id.rv_notice_theme, "field 'rvNotiTheme'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseMutipleActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.imgBack = null;
    target.rvNotiTheme = null;
    target.tvChoose = null;
    target.tvTitle = null;

    ((TextView) edtSearchView).setOnEditorActionListener(null);
    edtSearchOnEditorActionListener = null;
    edtSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
