/*
 * Step used when there is no current profile id; it reports OK at once without any request.
 */
package com.netflix.mediaclient.service.user.d;

final class NonMemberStep extends BaseAuthStep {

    NonMemberStep(com.netflix.mediaclient.service.ServiceProvider serviceProvider) {
        super(serviceProvider);
    }

    @Override
    protected final void performStep() {
        callback.onStatus(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }
}
