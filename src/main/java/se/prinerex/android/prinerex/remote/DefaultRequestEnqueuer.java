package se.prinerex.android.prinerex.remote;

import android.content.Context;

import javax.inject.Inject;

/**
 * Hands each request, with its post processor, to RequestService. Without a given post processor
 * the mapper picks one.
 */
public class DefaultRequestEnqueuer implements IRequestEnqueuer {

    private final Context context;
    private final IRequestPostProcessorMapper requestPostProcessorMapper;

    @Inject
    public DefaultRequestEnqueuer(Context context, IRequestPostProcessorMapper requestPostProcessorMapper) {
        this.context = context;
        this.requestPostProcessorMapper = requestPostProcessorMapper;
    }

    @Override
    public void enqueueRequest(IRequest request) {
        enqueueRequest(request, requestPostProcessorMapper.getPostProcessor(request));
    }

    @Override
    public void enqueueRequest(IRequest request, IRequestPostProcessor postProcessor) {
        RequestService.enqueueWork(context, request, postProcessor);
    }
}
