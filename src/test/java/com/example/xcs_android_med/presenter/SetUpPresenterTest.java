package com.example.xcs_android_med.presenter;

import com.example.xcs_android_med.contracts.oldcontracts.SetUpContract;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.presenter.oldpresenter.SetUpPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;

import static org.junit.Assert.assertEquals;

/** Presenter → model → ApiService → the stand-in on 127.0.0.1, and back to the view. */
@RunWith(RobolectricTestRunner.class)
public class SetUpPresenterTest {

    @Test
    public void versionCheckReachesTheView() throws Exception {
        AppRunner.server().store.reset();
        AppRunner.server().store.app().addProperty("latestVersion", "1.2");
        VersionEntity[] answer = new VersionEntity[1];
        SetUpPresenter presenter = SetUpPresenter.getInstance();
        presenter.attachView(new SetUpContract.SetUpView() {
            public void searchSuccess(VersionEntity versionEntity) {
                answer[0] = versionEntity;
            }

            public void showProgressDialog() {
            }

            public void hideProgressDialog() {
            }

            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        presenter.getClubData("0", "0", "1.1");
        AppRunner.waitFor(() -> answer[0] != null);
        assertEquals(1, answer[0].getData().getHaveLatestVersion());
        assertEquals("1.2", answer[0].getData().getVersionNumber());
    }
}
