/*
 * Parses a bid response string inside a coroutine and hands back the outcome as a value: success
 * carries the mapped response, and format or unexpected errors become Outcome.Failure instead of
 * thrown exceptions. create and invoke copy the captured parser and string into a fresh instance
 * before running invokeSuspend. invokeSuspend has no suspension point, so it completes in one
 * call.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.Outcome;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.moloco.sdk.internal.ortb.BidResponseParserImpl$invoke$2", f = "BidResponseParser.kt", l = {}, m = "invokeSuspend")
public final class BidParseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $bidResponse;
    public final BidResponseParserImpl parser;

    public BidParseCoroutine(BidResponseParserImpl bidResponseParserImpl, String str, Continuation<? super BidParseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.parser = bidResponseParserImpl;
        this.$bidResponse = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BidParseCoroutine(this.parser, this.$bidResponse, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((BidParseCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Outcome.Failure failure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any parsing starts.
        ResultKt.throwOnFailure(obj);
        try {
            d10.b_2 json = this.parser.json;
            String bidResponse = this.$bidResponse;
            // getClass() throws NullPointerException if the json field is null, and the generic
            // handler below reports that as Unexpected.
            json.getClass();
            return new Outcome.Success<>(BidResponseMapper.map(json.a(com.moloco.sdk.internal.ortb.model.OrtbResponse.Companion.serializer(), bidResponse)));
        } catch (y00.d_2 e) {
            failure = new Outcome.Failure<>(new BidParseError.InvalidFormat(e.a));
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            failure = new Outcome.Failure<>(new BidParseError.Unexpected(e));
        }
        return failure;
    }
}
