/*
 * Runs one of two MyImagesFragment actions as a Runnable, chosen by kind when it is built: kind 0
 * runs onPrimaryAction, and every other kind runs applySearchFilter.
 */
package app.ui.actions;

import com.pellania.changecolor.ui.fragments.MyImagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyImagesRunnable implements Runnable {

    public final int kind;
    public final MyImagesFragment fragment;

    public MyImagesRunnable(MyImagesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so each instance always runs the same action.
        int i = this.kind;
        MyImagesFragment myImagesFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(myImagesFragment, "this$0");
                myImagesFragment.onPrimaryAction();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(myImagesFragment, "this$0");
                myImagesFragment.applySearchFilter();
                return;
            }
        }
    }
}
