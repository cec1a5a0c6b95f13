/*
 * Chooses the post-processor for each outgoing request by testing the request's runtime type
 * against a fixed sequence of instanceof checks. Most processors are created on first use, cached
 * in this mapper's fields, and reused for every later request of the same kind. getPostProcessor
 * is synchronized, so that lazy creation and reads of those fields happen under one lock. A
 * compound request instead gets a processor built on each call by mapping every child request
 * recursively. Unmatched types fall back to the injected default, while serial-compound and null
 * requests map to no processor at all.
 */
package se.prinerex.android.prinerex.remote;

import javax.inject.Inject;

import se.prinerex.android.prinerex.remote.organization.OrganizationUpdatingRequestPostProcessor;
import se.prinerex.android.prinerex.remote.request.AbstractAbsenceRequest;
import se.prinerex.android.prinerex.remote.request.AbstractCompetenceRequest;
import se.prinerex.android.prinerex.remote.request.AbstractInternalCommentRequest;
import se.prinerex.android.prinerex.remote.request.AbstractJobSiteLedgerLogRequest;
import se.prinerex.android.prinerex.remote.request.AbstractTimeLogRequest;
import se.prinerex.android.prinerex.remote.request.AccountRequest;
import se.prinerex.android.prinerex.remote.request.ArticlesRequest;
import se.prinerex.android.prinerex.remote.request.AuthenticationRequest;
import se.prinerex.android.prinerex.remote.request.CalendarRequest;
import se.prinerex.android.prinerex.remote.request.CompetenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.CompetencesRequest;
import se.prinerex.android.prinerex.remote.request.ExpenseDeletingRequest;
import se.prinerex.android.prinerex.remote.request.ExpensesRequest;
import se.prinerex.android.prinerex.remote.request.JobOrderCompletingRequest;
import se.prinerex.android.prinerex.remote.request.MileageReimbursementDeletingRequest;
import se.prinerex.android.prinerex.remote.request.MultiReportingRequest;
import se.prinerex.android.prinerex.remote.request.NoticeRequest;
import se.prinerex.android.prinerex.remote.request.NoticesRequest;
import se.prinerex.android.prinerex.remote.request.OutlayDeletingRequest;
import se.prinerex.android.prinerex.remote.request.ProfileEditingRequest;
import se.prinerex.android.prinerex.remote.request.PushTokenUploadingRequest;

public class DefaultRequestPostProcessorMapper implements IRequestPostProcessorMapper {

    /**
     * Fallback returned for any request type that none of the checks in getPostProcessor matches;
     * it comes from the injected constructor and is never replaced.
     */
    private final IRequestPostProcessor defaultPostProcessor;

    /**
     * Each cached field below stays null until its getter first runs. After that the getter
     * returns the same instance, and the field is only touched through getPostProcessor while the
     * mapper's lock is held.
     */
    private AuthenticationRequestPostProcessor _authenticationPostProcessor;
    private CompoundRequestPostProcessor _accountPostProcessor;
    private JobOrderCompletingRequestPostProcessor _jobOrderCompletingPostProcessor;
    private CalendarRequestPostProcessor _calendarPostProcessor;
    private MultiReportingRequestPostProcessor _multiReportingPostProcessor;
    private TimeLogRequestPostProcessor _timeLogPostProcessor;
    private ExpensesRequestPostProcessor _expensesRequestPostProcessor;
    private ArticlesRequestPostProcessor _articlesPostProcessor;
    private NoticesRequestPostProcessor _noticesPostProcessor;
    private NoticeRequestPostProcessor _noticePostProcessor;
    private ProfileUpdatingRequestPostProcessor _profileEditingPostProcessor;
    private JobSiteLedgerLogRequestPostProcessor _jobSiteLedgerLogPostProcessor;
    private AbsenceRequestPostProcessor _absencePostProcessor;
    private MileageReimbursementDeletingRequestPostProcessor _mileageReimbursementDeletingPostProcessor;
    private OutlayDeletingRequestPostProcessor _outlayDeletingPostProcessor;
    private ExpenseDeletingRequestPostProcessor _expenseDeletingPostProcessor;
    private InternalCommentRequestPostProcessor _internalCommentPostProcessor;
    private CompetenceRequestPostProcessor _competencePostProcessor;
    private PushTokenUploadingRequestPostProcessor _pushTokenUploadingPostProcessor;
    private DeferredRequestPostProcessor _deferredPostProcessor;
    private ConditionalChainRequestPostProcessor _conditionalChainPostProcessor;

    @Inject
    public DefaultRequestPostProcessorMapper(final IRequestPostProcessor defaultPostProcessor) {
        this.defaultPostProcessor = defaultPostProcessor;
    }

    @Override
    public synchronized IRequestPostProcessor getPostProcessor(IRequest request) {
        if (request instanceof AuthenticationRequest) {
            return getAuthenticationPostProcessor();
        } if (request instanceof AccountRequest) {
            return getAccountPostProcessor();
        } else if (request instanceof JobOrderCompletingRequest) {
            return getJobOrderCompletingPostProcessor();
        }  else if (request instanceof CalendarRequest) {
            return getCalendarPostProcessor();
        } else if (request instanceof MultiReportingRequest) {
            return getMultiReportingPostProcessor();
        } else if (request instanceof AbstractTimeLogRequest) {
            return getTimeLogPostProcessor();
        } else if (request instanceof ExpensesRequest) {
            return getExpensesPostProcessor();
        } else if (request instanceof ArticlesRequest) {
            return getArticlesPostProcessor();
        } else if (request instanceof NoticesRequest) {
            return getNoticesPostProcessor();
        } else if (request instanceof NoticeRequest) {
            return getNoticePostProcessor();
        } else if (request instanceof ProfileEditingRequest) {
            return getProfileEditingPostProcessor();
        } else if (request instanceof AbstractJobSiteLedgerLogRequest) {
            return getJobSiteLedgerLogPostProcessor();
        } else if (request instanceof AbstractAbsenceRequest) {
            return getAbsencePostProcessor();
        } else if (request instanceof MileageReimbursementDeletingRequest) {
            return getMileageReimbursementDeletingPostProcessor();
        } else if (request instanceof OutlayDeletingRequest) {
            return getOutlayDeletingPostProcessor();
        } else if (request instanceof ExpenseDeletingRequest) {
            return getExpenseDeletingPostProcessor();
        } else if (request instanceof AbstractInternalCommentRequest) {
            return getInternalCommentPostProcessor();
        } else if (request instanceof CompetencesRequest ||
                   request instanceof AbstractCompetenceRequest ||
                   request instanceof CompetenceDeletingRequest) {
            return getCompetencePostProcessor();
        } else if (request instanceof PushTokenUploadingRequest) {
            return getPushTokenUploadingPostProcessor();
        } else if (request instanceof DeferredRequest) {
            return getDeferredPostProcessor();
        } else if (request instanceof ConditionalChainRequest) {
            return getConditionalChainPostProcessor();
        } else if (request instanceof CompoundRequest) {
            return createCompoundPostProcessor((CompoundRequest) request);
        } else if (request instanceof SerialCompoundRequest ||
                   request instanceof NullRequest) {
            return null;
        } else {
            return defaultPostProcessor;
        }
    }

    /**
     * Each getter below follows one pattern: create on the first call, store in the field, then
     * return the stored instance. The getters are not synchronized themselves and rely on being
     * reached only from getPostProcessor.
     */
    private AuthenticationRequestPostProcessor getAuthenticationPostProcessor() {
        if (_authenticationPostProcessor == null) {
            _authenticationPostProcessor = new AuthenticationRequestPostProcessor(false);
        }
        return _authenticationPostProcessor;
    }

    private CompoundRequestPostProcessor getAccountPostProcessor() {
        if (_accountPostProcessor == null) {
            // Account responses go to one compound holding three processors in the order profile,
            // organization, account. It is built once and reused for every AccountRequest, and it
            // is constructed with two extra flags that the per-request compounds below do not
            // pass.
            _accountPostProcessor = new CompoundRequestPostProcessor(new IRequestPostProcessor[] {
                    new ProfileUpdatingRequestPostProcessor(false),
                    new OrganizationUpdatingRequestPostProcessor(true),
                    new AccountRequestPostProcessor()
            }, false, true);
        }
        return _accountPostProcessor;
    }

    private JobOrderCompletingRequestPostProcessor getJobOrderCompletingPostProcessor() {
        if (_jobOrderCompletingPostProcessor == null) {
            _jobOrderCompletingPostProcessor = new JobOrderCompletingRequestPostProcessor();
        }
        return _jobOrderCompletingPostProcessor;
    }

    private CalendarRequestPostProcessor getCalendarPostProcessor() {
        if (_calendarPostProcessor == null) {
            _calendarPostProcessor = new CalendarRequestPostProcessor();
        }
        return _calendarPostProcessor;
    }

    private MultiReportingRequestPostProcessor getMultiReportingPostProcessor() {
        if (_multiReportingPostProcessor == null) {
            _multiReportingPostProcessor = new MultiReportingRequestPostProcessor();
        }
        return _multiReportingPostProcessor;
    }

    private TimeLogRequestPostProcessor getTimeLogPostProcessor() {
        if (_timeLogPostProcessor == null) {
            _timeLogPostProcessor = new TimeLogRequestPostProcessor();
        }
        return _timeLogPostProcessor;
    }

    private ExpensesRequestPostProcessor getExpensesPostProcessor() {
        if (_expensesRequestPostProcessor == null) {
            _expensesRequestPostProcessor = new ExpensesRequestPostProcessor();
        }
        return _expensesRequestPostProcessor;
    }

    private ArticlesRequestPostProcessor getArticlesPostProcessor() {
        if (_articlesPostProcessor == null) {
            _articlesPostProcessor = new ArticlesRequestPostProcessor();
        }
        return _articlesPostProcessor;
    }

    private NoticesRequestPostProcessor getNoticesPostProcessor() {
        if (_noticesPostProcessor == null) {
            _noticesPostProcessor = new NoticesRequestPostProcessor();
        }
        return _noticesPostProcessor;
    }

    private NoticeRequestPostProcessor getNoticePostProcessor() {
        if (_noticePostProcessor == null) {
            _noticePostProcessor = new NoticeRequestPostProcessor();
        }
        return _noticePostProcessor;
    }

    private ProfileUpdatingRequestPostProcessor getProfileEditingPostProcessor() {
        if (_profileEditingPostProcessor == null) {
            // This instance is built with true, while the profile processor inside the account
            // compound is built with false, so the two are separate objects with different
            // settings and are not interchangeable.
            _profileEditingPostProcessor = new ProfileUpdatingRequestPostProcessor(true);
        }
        return _profileEditingPostProcessor;
    }

    private JobSiteLedgerLogRequestPostProcessor getJobSiteLedgerLogPostProcessor() {
        if (_jobSiteLedgerLogPostProcessor == null) {
            _jobSiteLedgerLogPostProcessor = new JobSiteLedgerLogRequestPostProcessor();
        }
        return _jobSiteLedgerLogPostProcessor;
    }

    private AbsenceRequestPostProcessor getAbsencePostProcessor() {
        if (_absencePostProcessor == null) {
            _absencePostProcessor = new AbsenceRequestPostProcessor();
        }
        return _absencePostProcessor;
    }

    private MileageReimbursementDeletingRequestPostProcessor getMileageReimbursementDeletingPostProcessor() {
        if (_mileageReimbursementDeletingPostProcessor == null) {
            _mileageReimbursementDeletingPostProcessor = new MileageReimbursementDeletingRequestPostProcessor();
        }
        return _mileageReimbursementDeletingPostProcessor;
    }

    private OutlayDeletingRequestPostProcessor getOutlayDeletingPostProcessor() {
        if (_outlayDeletingPostProcessor == null) {
            _outlayDeletingPostProcessor = new OutlayDeletingRequestPostProcessor();
        }
        return _outlayDeletingPostProcessor;
    }

    private ExpenseDeletingRequestPostProcessor getExpenseDeletingPostProcessor() {
        if (_expenseDeletingPostProcessor == null) {
            _expenseDeletingPostProcessor = new ExpenseDeletingRequestPostProcessor();
        }
        return _expenseDeletingPostProcessor;
    }

    private InternalCommentRequestPostProcessor getInternalCommentPostProcessor() {
        if (_internalCommentPostProcessor == null) {
            _internalCommentPostProcessor = new InternalCommentRequestPostProcessor();
        }
        return _internalCommentPostProcessor;
    }

    private CompetenceRequestPostProcessor getCompetencePostProcessor() {
        if (_competencePostProcessor == null) {
            _competencePostProcessor = new CompetenceRequestPostProcessor();
        }
        return _competencePostProcessor;
    }

    private PushTokenUploadingRequestPostProcessor getPushTokenUploadingPostProcessor() {
        if (_pushTokenUploadingPostProcessor == null) {
            _pushTokenUploadingPostProcessor = new PushTokenUploadingRequestPostProcessor();
        }
        return _pushTokenUploadingPostProcessor;
    }

    private DeferredRequestPostProcessor getDeferredPostProcessor() {
        if (_deferredPostProcessor == null) {
            _deferredPostProcessor = new DeferredRequestPostProcessor();
        }
        return _deferredPostProcessor;
    }

    private ConditionalChainRequestPostProcessor getConditionalChainPostProcessor() {
        if (_conditionalChainPostProcessor == null) {
            _conditionalChainPostProcessor = new ConditionalChainRequestPostProcessor();
        }
        return _conditionalChainPostProcessor;
    }

    /**
     * Entry i of the result is the mapping of child request i. For example, children
     * [AuthenticationRequest, NullRequest] give [the cached authentication processor, null], and
     * an empty child array gives a compound with zero processors. The recursive call re-enters the
     * synchronized getPostProcessor, which works because Java monitors are reentrant. A nested
     * CompoundRequest yields a nested compound processor.
     */
    private CompoundRequestPostProcessor createCompoundPostProcessor(final CompoundRequest compoundRequest) {
        final IRequest[] requests = compoundRequest.getRequests();
        final int l = requests.length;
        final IRequestPostProcessor[] postProcessors = new IRequestPostProcessor[l];
        for (int i = 0; i < l; ++i) {
            postProcessors[i] = getPostProcessor(requests[i]);
        }
        return new CompoundRequestPostProcessor(postProcessors);
    }
}
