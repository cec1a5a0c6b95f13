/*
 * Posted by DefaultAuxiliaryDataHandler when data is set while none was held; it carries no
 * fields.
 */
package se.prinerex.android.prinerex.task.auxiliary;

public class AuxiliaryDataHandlerFinishedPreparationsEvent
{
    @Override
    public String toString()
    {
        return "Auxiliary data handler finished preparations event";
    }
}
