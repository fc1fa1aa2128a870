/*
 * Two-phase handoff: tryResume, then completeResume, then getOfferResult.
 */
package app.channel;

public interface SendOp {
   kotlinx.coroutines.internal.t_2 tryResume(Object obj);

   void completeResume(Object obj);

   Object getOfferResult();
}
