/*
 * Contract for starting a job order addition request and reading its progress state and error
 * message, implemented by DefaultAdditionRequestCreator.
 */
package se.prinerex.android.prinerex.task.addition;

import se.prinerex.android.prinerex.data.addition.JobOrderAdditionData;

public interface IAdditionRequestCreator {

	public AdditionRequestCreatorState getState();
	
	public boolean isCreatingAdditionRequest();
	
	public void createAdditionRequest(JobOrderAdditionData data);
	
	public String getErrorMessage();
	
}
