package ir.cymerio.office.api;

import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.model.FlowReport;
import ir.cymerio.office.model.Folder;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.LetterRecipient;
import ir.cymerio.office.model.ListModel;
import ir.cymerio.office.model.Message;
import ir.cymerio.office.model.Person;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.model.UploadResult;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The office server's calls, each a form POST to api/&lt;method name&gt;. A letter type of 0 (or
 * "RecipientList") means the id is a RecipientID of a received or draft row; 1 (or any other
 * string) means it is a LetterID of a sent letter. Lists take type 0 received / 1 sent and state
 * 0 normal / 2 archived.
 */
public interface OfficeApi {
    /**
     * A wrong user name or password answers a Person without token.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<Person> login(@Field("userName") String userName, @Field("password") String password, @Field("fcmToken") String fcmToken);

    /**
     * Sends a new push token for the signed-in person, who is identified by the Token header.
     */
    @FormUrlEncoded
    @POST("api/SetFCMToken")
    Call<BaseApiModel> SetFCMToken(@Field("token") String token);

    /**
     * The first folder (FolderID 0) stands for all letters.
     */
    @FormUrlEncoded
    @POST("api/getFolders")
    Call<ListModel<Folder>> getFolders(@Field("letterStateType") int letterStateType, @Field("letterListType") int letterListType, @Field("isDraft") boolean isDraft);

    /**
     * type is "reciever" or "signer"; a roleId leaves that role out instead of the caller's own.
     */
    @FormUrlEncoded
    @POST("api/searchRole")
    Call<ListModel<RolePerson>> searchRole(@Field("query") String query, @Field("type") String type, @Field("roleId") Long roleId);

    /**
     * recId is the received row being closed, and text is the closing note.
     */
    @FormUrlEncoded
    @POST("api/closeLetter")
    Call<BaseApiModel> closeLetter(@Field("recId") long recId, @Field("text") String text);

    /**
     * letterType follows the interface rule: 0 means recordId is a RecipientID, 1 means it is a
     * LetterID.
     */
    @FormUrlEncoded
    @POST("api/deleteLetter")
    Call<BaseApiModel> deleteLetter(@Field("recordId") long recordId, @Field("letterType") int letterType);

    /**
     * recordId is the signer's draft row (RecipientID).
     */
    @FormUrlEncoded
    @POST("api/DraftSignAndSend")
    Call<BaseApiModel> DraftSignAndSend(@Field("recordId") long recordId, @Field("command") String command);

    /**
     * recipientId is the received row being referred on to receiverRoleId.
     */
    @FormUrlEncoded
    @POST("api/AddLetterRefrence")
    Call<BaseApiModel> AddLetterRefrence(@Field("recipientId") long recipientId, @Field("listName") String listName, @Field("action") String action,
                                         @Field("receiverRoleId") long receiverRoleId, @Field("referenceTypeId") int referenceTypeId, @Field("body") String body);

    /**
     * letterType follows the same 0/1 rule as deleteLetter.
     */
    @FormUrlEncoded
    @POST("api/getLetterFlowReport")
    Call<FlowReport> getLetterFlowReport(@Field("recordId") long recordId, @Field("letterType") int letterType);

    /**
     * The note comes back in ResultMessage.
     */
    @FormUrlEncoded
    @POST("api/getPersonalNote")
    Call<BaseApiModel> getPersonalNote(@Field("recId") long recId);

    /**
     * Stores the note that getPersonalNote returns in ResultMessage.
     */
    @FormUrlEncoded
    @POST("api/setPersonalNote")
    Call<BaseApiModel> setPersonalNote(@Field("recId") long recId, @Field("text") String text);

    /**
     * letterType follows the same 0/1 rule as deleteLetter.
     */
    @FormUrlEncoded
    @POST("api/letterRecipients")
    Call<ListModel<LetterRecipient>> letterRecipients(@Field("letterType") int letterType, @Field("recordId") long recordId);

    /**
     * recId is the message Id; a received message is marked read.
     */
    @FormUrlEncoded
    @POST("api/getMessage")
    Call<Message> getMessage(@Field("recId") long recId, @Field("messageType") int messageType);

    /**
     * objectType 2 sends a draft to the signer; role lists come from RolePerson.join and
     * server/file names are "*?*"-prefixed.
     */
    @FormUrlEncoded
    @POST("api/insertLetter")
    Call<BaseApiModel> insertLetter(@Field("objectType") int objectType, @Field("title") String title, @Field("signerRoleId") long signerRoleId,
                                    @Field("signerPersonId") long signerPersonId, @Field("recieverRoles") String recieverRoles, @Field("copyRoles") String copyRoles,
                                    @Field("degreeId") int degreeId, @Field("classificationId") int classificationId, @Field("body") String body,
                                    @Field("serverNames") String serverNames, @Field("fileNames") String fileNames);

    /**
     * draftStatus (with isDraft) is 1 unsigned incoming, 2 all incoming, 3 sent drafts; folderId 0
     * and an empty query filter nothing.
     */
    @FormUrlEncoded
    @POST("api/getLetters")
    Call<ListModel<Letter>> getLetters(@Field("type") int type, @Field("state") int state, @Field("draftStatus") int draftStatus, @Field("isDraft") boolean isDraft,
                                       @Field("folderId") long folderId, @Field("query") String query, @Field("start") int start, @Field("limit") int limit);

    /**
     * A received row is marked read.
     */
    @FormUrlEncoded
    @POST("api/getLetter")
    Call<Letter> getLetter(@Field("recId") long recId, @Field("letterType") String letterType, @Field("isDraft") boolean isDraft);

    /**
     * type is 0 for received and 1 for sent. start is the number of rows already loaded, and limit
     * is the page size.
     */
    @FormUrlEncoded
    @POST("api/getMessages")
    Call<ListModel<Message>> getMessages(@Field("type") int type, @Field("start") int start, @Field("limit") int limit);

    /**
     * The part is built by FileUploadHelper under the field name "file".
     */
    @Multipart
    @POST("api/uploadAttachment")
    Call<UploadResult> uploadAttachment(@Part MultipartBody.Part file);
}
