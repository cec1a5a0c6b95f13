/*
 * Callback receiving a yes-or-no answer as a boolean.
 */
package se.prinerex.android.prinerex.util;

public interface IQuestionCallback
{
   void answeredQuestion(boolean answeredYes);
}
