/*
 * Adapts several callbacks into one Kotlin Function1 whose invoke branches on kind, with first and
 * second holding the objects each branch casts and uses. Kind 0 checks a purchase activity result,
 * verifies its signature with the connector's public key, and delivers either a parsed Purchase or
 * an error to the result sink. Kind 1 forwards a throwable to an error handler, and kind 2 marks a
 * failure flag under a lock. Any other kind cancels, closes a message channel and fails the
 * updates still queued in it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingResultHandler extends Lambda implements Function1 {
	/**
	 * Selects the branch of invoke: 0, 1 and 2 have their own cases, and every other value takes
	 * the default branch.
	 */
	public final int kind;
	/**
	 * The types of these operands depend on kind: for kind 0, first is a PurchaseFlow and second a
	 * ResultCallback whose sink receives the outcome.
	 */
	public final Object first, second;

	public BillingResultHandler(Object first, int mode, Object second) {
		// Arity 1 matches Function1, so invoke takes exactly one argument.
		super(1);
		this.kind = mode;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object param) {
		switch (kind) {
			case 0: {
				IntentResult activityResult = (IntentResult) param;
				Objects.requireNonNull(activityResult);
				PurchaseFlow flow = (PurchaseFlow) this.first;
				ResultSink sink = ((ResultCallback) this.second).sink;
				Objects.requireNonNull(flow);
				int result = activityResult.code;
				// Any code other than RESULT_OK and RESULT_CANCELED is reported as an error.
				if (result != Activity.RESULT_OK) {
					if (result != Activity.RESULT_CANCELED) {
						new ResultCallback(sink, 2).invoke(new IllegalStateException("Result code is not valid"));
					} else {
						new CancelCallback(sink, 0).invoke();
					}
				} else {
					BillingConnector connector = flow.billing.connector;
					Intent intent = activityResult.intent;
					boolean responseOk = false;
					if (intent != null) {
						BaseBundle bundle = intent.getExtras();
						if (bundle != null) {
							// areEqual uses equals, so only a boxed Integer 0 counts; a missing
							// key, a Long 0 or the string "0" leave responseOk false.
							responseOk = Intrinsics.areEqual(bundle.get("RESPONSE_CODE"), 0);
						}
					}
					if (responseOk) {
						// When responseOk is true, intent is non-null, because the flag is only
						// set inside the null check.
						String data = intent != null ? intent.getStringExtra("INAPP_PURCHASE_DATA") : null;
						String signature = intent != null ? intent.getStringExtra("INAPP_DATA_SIGNATURE") : null;
						if (data != null && signature != null) {
							try {
								// The data is verified before it is parsed, so unverified data
								// never becomes a Purchase; a failed check reports a BillingError
								// built with 8.
								if (SignatureVerifier.verify(connector.publicKey, data, signature)) {
									Purchase purchase = PurchaseParser.parse(data, signature);
									new ResultCallback(sink, 1).invoke(purchase);
								} else {
									BillingError error = new BillingError(8);
									new ResultCallback(sink, 2).invoke(error);
								}
							} catch (NoSuchAlgorithmException e) {
								new ResultCallback(sink, 2).invoke(e);
							} catch (InvalidKeySpecException e) {
								new ResultCallback(sink, 2).invoke(e);
							} catch (InvalidKeyException e) {
								new ResultCallback(sink, 2).invoke(e);
							} catch (SignatureException e) {
								new ResultCallback(sink, 2).invoke(e);
							} catch (IllegalArgumentException e) {
								new ResultCallback(sink, 2).invoke(e);
							}
						} else {
							new ResultCallback(sink, 2).invoke(new IllegalStateException("Received data is not valid"));
						}
					} else {
						new ResultCallback(sink, 2).invoke(new IllegalStateException("Response code is not valid"));
					}
				}
				// Success, cancellation and error all return Unit; the outcome travels only
				// through the callbacks.
				return Unit.INSTANCE;
			}
			case 1: {
				Throwable error = (Throwable) param;
				Objects.requireNonNull(error);
				Objects.requireNonNull((ErrorOwner) this.first);
				ErrorHandler handler = (ErrorHandler) this.second;
				handler.invoke(error);
				return Unit.INSTANCE;
			}
			case 2: {
				IOException error = (IOException) param;
				Objects.requireNonNull(error);
				SharedState state = (SharedState) this.first;
				// The flag is marked while holding the SharedState monitor, which orders it
				// against other code that synchronizes on the same object.
				synchronized (state) {
					((FailureFlag) this.second).mark();
				}
				return Unit.INSTANCE;
			}
			default: {
				Throwable cause = (Throwable) param;
				((CancelHandler) this.first).invoke(cause);
				ScopeHolder scopeHolder = (ScopeHolder) this.second;
				MessageChannel channel = scopeHolder.channel;
				channel.close(cause, false);
				// Fail every update still queued in the channel.
				Unit unit;
				// The loop ends when poll returns null or an EmptyResult. Each polled
				// UpdateMessage has its ack completed with a FailedResult.
				do {
					Object message = channel.poll();
					if (message instanceof EmptyResult) {
						message = null;
					}
					if (message != null) {
						Completion ack = ((UpdateMessage) message).ack;
						// If the cancellation carried no cause, a new CancellationException takes
						// its place, so every ack still receives a failure.
						Throwable failure = cause == null
								? new CancellationException("DataStore scope was cancelled before updateData could complete")
								: cause;
						ack.complete(new FailedResult(failure, false));
						unit = Unit.INSTANCE;
					} else {
						unit = null;
					}
				} while (unit != null);
				return Unit.INSTANCE;
			}
		}
	}
}
