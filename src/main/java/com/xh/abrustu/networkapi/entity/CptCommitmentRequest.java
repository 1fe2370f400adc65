/*
 * Request body holding a list of round-number and URL entries, built by adding
 * CommitmentListRequest items to the list the constructor creates.
 */
package com.xh.abrustu.networkapi.entity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class CptCommitmentRequest {

    public static class CommitmentListRequest{
        Integer roundNumber;
        String url;

        public Integer getRoundNumber() {
            return roundNumber;
        }

        public void setRoundNumber(Integer roundNumber) {
            this.roundNumber = roundNumber;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    List<CommitmentListRequest> commitmentList;

    /**
     * Starts with an empty list so getCommitmentList can be appended to at once. The list becomes
     * null only if setCommitmentList(null) is called.
     */
    public CptCommitmentRequest() {
        AppMethodBeat.i(124143);
        commitmentList = new ArrayList<>();
        AppMethodBeat.o(124143);
    }

    public List<CommitmentListRequest> getCommitmentList() {
        return commitmentList;
    }

    public void setCommitmentList(List<CommitmentListRequest> commitmentList) {
        this.commitmentList = commitmentList;
    }

}
