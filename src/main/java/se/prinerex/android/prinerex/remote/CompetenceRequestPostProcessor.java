/*
 * Post-processes competence requests after they complete by applying the response's database
 * transaction or deleting a competence locally. It then works out from the resulting list whether
 * any competence is ending and tells the remote context only if that flag changed. Dependencies
 * are filled by inject() through the app-wide injector, and process uses databaseProvider and
 * remoteContext directly, so injection has to happen before it runs.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.remote.request.AbstractCompetenceRequest;
import se.prinerex.android.prinerex.remote.request.CompetenceDeletingRequest;
import se.prinerex.android.prinerex.remote.request.CompetencesRequest;
import se.prinerex.android.prinerex.remote.request.response.CompetencesResponse;

public class CompetenceRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

  public static final Parcelable.Creator<CompetenceRequestPostProcessor> CREATOR = new Parcelable.Creator<CompetenceRequestPostProcessor>() {

    @Override
    public CompetenceRequestPostProcessor createFromParcel(Parcel in) {
      return new CompetenceRequestPostProcessor(in);
    }

    @Override
    public CompetenceRequestPostProcessor[] newArray(int size) {
      return new CompetenceRequestPostProcessor[size];
    }
  };

  @Inject
  IDatabaseProvider databaseProvider;
  @Inject
  IRemoteContext remoteContext;

  public CompetenceRequestPostProcessor(Parcel in) {
    super(in);
  }

  public CompetenceRequestPostProcessor() {}

  @Override
  protected void inject() {
    InjectorHolder.getInstance().getInjector().inject(this);
  }
  
  @Override
  public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
    super.process(context, request, response);
    
    List<Competence> competences = null;
    
    // The CompetencesRequest check comes first, so such a request is handled here even if it also
    // matches a later type. Its response already carries the full list, which skips the database
    // read further down.
    if (request instanceof CompetencesRequest) {
      response.getTransaction().transact(databaseProvider);
      competences = ((CompetencesResponse) response).getCompetences();
    } else if (request instanceof AbstractCompetenceRequest) {
      // Single-competence responses are committed only when they actually carry data; otherwise
      // the local database is left as it is.
      if (response.isDataResponse() && response.containsData()) {
        response.getTransaction().transact(databaseProvider);
      }
    } else if (request instanceof CompetenceDeletingRequest) {
      // A deletion is mirrored locally by removing the competence with this ID inside a database
      // transaction.
      final long competenceID = ((CompetenceDeletingRequest) request).getCompetenceID();
      
      databaseProvider.transact(new IOrganizationContainedDatabaseAction<Void>() {
        @Override
        public Void perform(OrganizationContainedDatabase database) throws Exception {
          database.getCompetenceDAO().delete(competenceID);
          
          return null;
        }
      });
    }

    // Every branch except the full-list one falls back to reading all stored competences, so the
    // flag always reflects the whole local set.
    if (competences == null)
      competences = databaseProvider.provide(new IOrganizationContainedDatabaseAction<List<Competence>>() {
        @Override
        public List<Competence> perform(OrganizationContainedDatabase database) throws Exception {
          return database.getCompetenceDAO().getCompetences();
        }
      });
    
    if (competences == null)
      return;
    
    boolean hasEndingCompetences = containsEndingCompetences(competences);
    
    // The remote context is told only when the flag differs. For example, an organization flagged
    // false whose list holds one ending competence triggers updateEndingCompetences(true), and a
    // second run with the same list makes no call.
    if (remoteContext.getOrganization().hasEndingCompetences() != hasEndingCompetences)
      remoteContext.updateEndingCompetences(hasEndingCompetences);
  }
  
  /**
   * Returns true at the first ending competence; an empty list gives false.
   */
  private static boolean containsEndingCompetences(List<Competence> competences) {
    for (Competence competence : competences)
      if (competence.isEnding())
        return true;
      
    return false;
  }
}
