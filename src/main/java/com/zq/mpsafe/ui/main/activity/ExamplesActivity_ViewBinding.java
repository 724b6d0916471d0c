/*
 * ButterKnife binding that wires clicks for ExamplesActivity. It finds six required views by id
 * and sends each click, through a DebouncingOnClickListener, to the matching toExampleN or
 * exampleBack method. The views are kept in fields only so that unbind can detach their listeners
 * and drop the references. unbind may be called just once.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class ExamplesActivity_ViewBinding implements Unbinder {
    private ExamplesActivity target;

    private View example1View;
    private View example2View;
    private View example3View;
    private View example4View;
    private View example5View;
    private View exampleBackView;

    public ExamplesActivity_ViewBinding(ExamplesActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. Because they hold the activity
     * directly rather than through the field, nulling the field alone would not release it.
     */
    public ExamplesActivity_ViewBinding(final ExamplesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.example1, "method 'toExample1'");
        example1View = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main thread, so a fast double tap opens one WebviewActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExample1();
            }
        });
        view = Utils.findRequiredView(source, R.id.example2, "method 'toExample2'");
        example2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExample2();
            }
        });
        view = Utils.findRequiredView(source, R.id.example3, "method 'toExample3'");
        example3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExample3();
            }
        });
        view = Utils.findRequiredView(source, R.id.example4, "method 'toExample4'");
        example4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExample4();
            }
        });
        view = Utils.findRequiredView(source, R.id.example5, "method 'toExample5'");
        example5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExample5();
            }
        });
        view = Utils.findRequiredView(source, R.id.exampleBack, "method 'exampleBack'");
        exampleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exampleBack();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching each listener here releases the activity reference that the listener captured
        // in the constructor.
        example1View.setOnClickListener(null);
        example1View = null;
        example2View.setOnClickListener(null);
        example2View = null;
        example3View.setOnClickListener(null);
        example3View = null;
        example4View.setOnClickListener(null);
        example4View = null;
        example5View.setOnClickListener(null);
        example5View = null;
        exampleBackView.setOnClickListener(null);
        exampleBackView = null;
    }
}
