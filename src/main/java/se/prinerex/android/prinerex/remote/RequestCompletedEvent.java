package se.prinerex.android.prinerex.remote;

import se.prinerex.android.prinerex.event.AbstractActionEvent;

public class RequestCompletedEvent extends AbstractActionEvent
{
    private final IRequest request;
    private final IRequestResponse response;


    /**
     * The response must be non-null because its success flag is read here. The request is stored
     * as given.
     */
    public RequestCompletedEvent( IRequest request, IRequestResponse response )
    {
        super( response.isSuccessful() );

        this.request = request;
        this.response = response;
    }


    public boolean isEventForRequest( IRequest otherRequest )
    {
        return otherRequest != null && this.request.equals( otherRequest );
    }


    /**
     * Uses an exact class match, so a subclass of the given request type does not match.
     */
    public boolean isEventForRequestType( Class<? extends IRequest> aClass )
    {
        return this.request.getClass() == aClass;
    }


    /**
     * Returns the request's outgoing form, not necessarily the stored object itself.
     */
    public IRequest getRequest()
    {
        if( request != null )
        {
            return request.getOutgoingRequest();
        }

        return null;
    }


    public IRequestResponse getResponse()
    {
        if( response != null )
        {
            return response.getOutgoingResponse();
        }

        return null;
    }


    /**
     * Matches the exact class, first on the outgoing response and then on the direct inner
     * responses of a CompoundRequestResponse, returning the first match. Nested compounds are not
     * searched, and null inner entries are skipped.
     */
    public <T extends IRequestResponse> T getResponseOfType( Class<T> responseClass )
    {
        IRequestResponse response = getResponse();

        if( response == null )
        {
            return null;
        }
        if( response.getClass() == responseClass )
        {
            return (T)response;
        }

        if( response instanceof CompoundRequestResponse )
        {
            for( IRequestResponse innerResponse : ( (CompoundRequestResponse)response ).getResponses() )
            {
                if( innerResponse != null && innerResponse.getClass() == responseClass )
                {
                    return (T)innerResponse;
                }
            }
        }

        return null;
    }


    @Override
    public String toString()
    {
        return super.toString() + " - Request completed event; request: " + request + ", response: " + response;
    }
}
