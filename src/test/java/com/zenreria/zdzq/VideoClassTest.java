/*
 * Opens the video class screen from launcher entry 12. It checks that the list has one row per
 * video model and shows that video's name. Tapping row 1 must open the player titled with that
 * video and pointed at its raw resource.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.activty.SimplePlayer;
import com.zenreria.zdzq.activty.SzActivity;
import com.zenreria.zdzq.entity.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoClassTest {
    @Test
    public void theClassListsTheVideosAndATapPlaysOne() {
        SzActivity screen = Ui.openEntry(12);
        RecyclerView list = screen.findViewById(R.id.list);
        // The row count must match the model's video list, so adding a video needs no change here.
        assertEquals(VideoModel.getVideos().size(), list.getAdapter().getItemCount());
        VideoModel video = VideoModel.getVideos().get(1);
        assertEquals(video.name, ((TextView) Ui.row(list, 1).findViewById(R.id.tv)).getText().toString());

        Ui.tapRow(list, 1);
        // The tap starts the player activity, which Ui.next builds from the intent the list screen
        // recorded.
        SimplePlayer player = Ui.next(screen);
        assertEquals(video.name, ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The player is expected to play from the app's raw resources, through an android.resource
        // URI made of the package name and the video's raw id.
        assertEquals("android.resource://com.lamdqud.fwupxyl.izjvdem/" + video.rawId,
                shadowOf((VideoView) player.findViewById(R.id.video)).getVideoURIString());
    }
}
