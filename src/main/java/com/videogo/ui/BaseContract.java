package com.videogo.ui;

/** What every screen contract shares: the view shows and hides a wait dialog. */
public class BaseContract {

    public interface View<P> {
        void showWaitingDialog(String text);

        void dismissWaitingDialog();
    }

    public interface Presenter {
    }
}
