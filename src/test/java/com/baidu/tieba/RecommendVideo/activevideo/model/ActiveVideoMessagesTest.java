/*
 * Two Robolectric tests cover the active-video request and its long-connection reply. The first
 * builds an ActiveVideoReqMsg, encodes it for HTTP and for the socket, and reads the bytes back
 * with Wire to check the fields each transport carries. The second builds a reply with Wire
 * builders that has both an error and data. It links the request to an ActiveVideoSocketResMsg as
 * its original message, decodes the reply, and checks that the error is recorded and the request's
 * VideoActData stays unfilled. Robolectric supplies the application instance and display metrics
 * that the encoding reads.
 */
package com.baidu.tieba.RecommendVideo.activevideo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.adp.framework.message.Message;
import com.baidu.adp.lib.util.ScreenUtils;
import com.baidu.tbadk.core.TbadkCoreApplication;
import com.baidu.tieba.RecommendVideo.activevideo.data.VideoActData;
import com.squareup.wire.Wire;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tbclient.ActiveThreadList.ActiveThreadListReqIdl;
import tbclient.ActiveThreadList.ActiveThreadListResIdl;
import tbclient.ActiveThreadList.DataReq;
import tbclient.ActiveThreadList.DataRes;
import tbclient.ThreadInfo;
import tbclient.VideoActive;

@RunWith(RobolectricTestRunner.class)
public class ActiveVideoMessagesTest {
    @Test
    public void requestCarriesIdPageAndScreenAndCommonParamsOnlyOnTheLongConnection() throws Exception {
        ActiveVideoReqMsg request = new ActiveVideoReqMsg();
        request.setId(7);
        request.setPn(2);
        // Passing false selects the HTTP encoding, which the assertions require to leave common
        // null.
        DataReq http = read(request.toByteArray(false));
        assertEquals(7, http.id.intValue());
        assertEquals(2, http.pn.intValue());
        // The expected values are read from the same display metrics under Robolectric, so the
        // test holds for any configured screen size.
        assertEquals(ScreenUtils.getScreenWidth(TbadkCoreApplication.getInst()), http.scr_w.intValue());
        assertEquals(ScreenUtils.getScreenHeight(TbadkCoreApplication.getInst()), http.scr_h.intValue());
        assertNull(http.common);
        // Passing true selects the socket encoding, which must carry common as well as the id.
        DataReq socket = read(request.toByteArray(true));
        assertEquals(7, socket.id.intValue());
        assertEquals(2, socket.common._client_type.intValue());
    }

    @Test
    public void aReplyWithAnErrorSetsItAndLeavesTheDataUnparsed() throws Exception {
        ThreadInfo.Builder thread = new ThreadInfo.Builder();
        thread.id = 1L;
        thread.title = "Rooftop salsa";
        VideoActive.Builder active = new VideoActive.Builder();
        active.id = 7;
        active.thread_list = List.of(thread.build(false));
        DataRes.Builder data = new DataRes.Builder();
        data.video_active = active.build(false);
        tbclient.Error.Builder error = new tbclient.Error.Builder();
        error.errorno = 5;
        error.usermsg = "Try again later";
        ActiveThreadListResIdl.Builder reply = new ActiveThreadListResIdl.Builder();
        reply.error = error.build(false);
        reply.data = data.build(false);
        ActiveVideoReqMsg request = new ActiveVideoReqMsg();
        request.setVideoActData(new VideoActData());
        ActiveVideoSocketResMsg response = new ActiveVideoSocketResMsg();
        // The request reaches the response only as the extra of this Message, the same wrapping
        // MessageManager uses when it sends.
        response.setOrginalMessage(new Message(request));
        // Decoding is called directly, with no MessageManager, task or server involved.
        response.decodeInBackGround(309364, reply.build(false).toByteArray());
        assertEquals(5, response.getError());
        assertEquals("Try again later", response.getErrorString());
        // The reply carried thread 1 and active id 7, yet the request's data must show no threads
        // and activeId 0, so decoding stops at the error.
        assertTrue(request.getVideoActData().threads.isEmpty());
        assertEquals(0, request.getVideoActData().activeId);
    }

    private static DataReq read(byte[] bytes) throws Exception {
        // Both encodings share the ActiveThreadListReqIdl wrapper, so one parser serves HTTP and
        // socket bytes.
        return new Wire().parseFrom(bytes, ActiveThreadListReqIdl.class).data;
    }
}
