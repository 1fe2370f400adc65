/*
 * Checks the request helpers of ViewModelReqsKt on a LibBaseViewModel under Robolectric. Each test
 * records every BaseViewState the model posts, starts a request on a flow and idles the main
 * looper so the request completes. It then compares the recorded states and the callback results.
 * Failing flows are made by throwing an XhNetException from inside a flow's producer.
 */
package com.xh.response.libcommon.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xh.response.libcommon.base.LibBaseViewModel;
import com.yzy.http.exception.RequestFailBean;
import com.yzy.http.exception.XhNetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The request rules the MVVM screens rest on: a request shows and hides progress around its
 * answer, a failed request reaches the screen as its failure content, and a business code the
 * caller handles does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelReqsTest {

    /**
     * Registers the recorder before any request, so the first state posted, such as ShowProgress,
     * is already caught; the returned list keeps growing as states arrive.
     */
    private static List<BaseViewState> states(LibBaseViewModel vm) {
        List<BaseViewState> seen = new ArrayList<>();
        vm.getBaseViewState().observeForever(seen::add);
        return seen;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        // The cast to E is erased at run time, so t is thrown as it is, even a checked exception;
        // the caller picks E as RuntimeException so no throws clause is needed, and the return
        // type lets callers write throw rethrow(...) where a value or a throw is required.
        throw (E) t;
    }

    private static Flow<String> failing(RequestFailBean bean) {
        // asFlow on a function gives a flow that calls it when collected and emits its result;
        // this function throws instead, so collecting fails with an XhNetException carrying bean.
        return FlowKt.asFlow((Function0<String>) () -> {
            throw ViewModelReqsTest.<RuntimeException>rethrow(new XhNetException(bean));
        });
    }

    @Test
    public void successShowsProgressAroundTheAnswer() {
        LibBaseViewModel vm = new LibBaseViewModel();
        List<BaseViewState> seen = states(vm);
        String[] got = new String[1];
        // Kotlin lambdas returning Unit are written as Java lambdas returning Unit.INSTANCE; the
        // progress text reappears in ShowProgress as a one-item list.
        ViewModelReqsKt.request(vm, FlowKt.flowOf("answer"), "加载中", builder -> {
            builder.success((answer, cont) -> {
                got[0] = answer;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // Idling the main looper lets the request's queued work run, so the callback and the
        // states have arrived before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("answer", got[0]);
        assertEquals(Arrays.asList(new BaseViewState.ShowProgress(Collections.singletonList("加载中")),
                BaseViewState.HideProgress.INSTANCE), seen);
    }

    @Test
    public void failureReachesTheScreenUnlessItsBusinessCodeIsHandled() {
        LibBaseViewModel vm = new LibBaseViewModel();
        List<BaseViewState> seen = states(vm);
        // The bean's arguments reappear in RequestFailed in another order: the code as text, then
        // the fourth, third and second arguments, as the assertion below spells out.
        ViewModelReqsKt.request(vm, failing(new RequestFailBean(107000500, "down", "GET /x -> 500", "稍后再试")),
                null, builder -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last state is compared, so any states posted before the failure do not matter.
        assertEquals(new BaseViewState.RequestFailed(Arrays.asList("107000500", "稍后再试", "GET /x -> 500", "down")),
                seen.get(seen.size() - 1));

        // Cleared so the first request's states do not count for the second.
        seen.clear();
        String[] handled = new String[1];
        // The bean's second argument is a JSON body whose code 3001 matches the handler's business
        // code, and the handler sees its msg, "limit"; with that code handled and no loading asked
        // for, the list must stay empty.
        ViewModelReqsKt.requestNoLoading(vm,
                failing(new RequestFailBean(107000400, "{\"code\":3001,\"msg\":\"limit\"}", "POST /y -> 400")),
                builder -> {
                    builder.onBusinessCode(3001L, (collector, bean, e, cont) -> {
                        handled[0] = bean.getMsg();
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("limit", handled[0]);
        assertTrue(seen.isEmpty());
    }
}
