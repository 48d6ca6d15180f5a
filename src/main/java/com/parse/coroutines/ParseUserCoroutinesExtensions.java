/*
 * Turns Parse's callback-based log-in and sign-up into suspending calls. Each method wraps the
 * caller's continuation in a SafeContinuation, starts the background operation, and returns
 * getOrThrow(). That call yields COROUTINE_SUSPENDED until the callback resumes the continuation
 * with the user, or with a failure Result holding the ParseException.
 */
package com.parse.coroutines;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A coroutines extension for [ParseUser].
 */
public final class ParseUserCoroutinesExtensions {

    /**
     * Makes this call asynchronously and suspends before it returns.
     */
    public static final Object parseLogIn(final String username, final String password,
                                     Continuation<? super ParseUser> $completion) {
        // intercepted lets the resumption be dispatched through the caller's dispatcher instead of
        // running on the callback's thread.
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted($completion));
        final Continuation callbackContinuation = safe;
        ParseUser.logInInBackground(username, password, new LogInCallback() {
            @Override
            public final void done(ParseUser user, ParseException e) {
                if (e == null) {
                    Object result = user;
                    callbackContinuation.resumeWith(result);
                    return;
                }
                // createFailure wraps e, so resumeWith makes the suspended call throw it.
                Object result2 = ResultKt.createFailure(e);
                callbackContinuation.resumeWith(result2);
            }
        });
        // If the callback already ran, this returns the user or throws e at once instead of
        // suspending.
        return safe.getOrThrow();
    }

    /** Makes this call asynchronously and suspends coroutine before it returns. */
    public static final Object suspendSignUp(final ParseUser $this$suspendSignUp,
                                        Continuation<? super ParseUser> $completion) {
        SafeContinuation safe = new SafeContinuation(IntrinsicsKt.intercepted($completion));
        final Continuation callbackContinuation = safe;
        $this$suspendSignUp.signUpInBackground(new SignUpCallback() {
            @Override
            public final void done(ParseException e) {
                if (e == null) {
                    // The sign-up callback carries no user, so the receiver itself is the result.
                    Object result = $this$suspendSignUp;
                    callbackContinuation.resumeWith(result);
                    return;
                }
                Object result2 = ResultKt.createFailure(e);
                callbackContinuation.resumeWith(result2);
            }
        });
        return safe.getOrThrow();
    }

}
