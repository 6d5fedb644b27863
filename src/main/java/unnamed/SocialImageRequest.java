/*
 * Sends a social image through the ChangeRequest flow. send puts the challenge on the DTO, then
 * reads the image's bytes into a multipart part when the Single is subscribed. It then posts that
 * part together with the DTO through sendSocialImage.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalneno.android.base.dataprovider.model.ChallengeDto;
import com.dalneno.android.base.dataprovider.model.ChangeResponse;
import com.dalneno.android.base.dataprovider.model.SocialImageDto;
import com.dalneno.android.base.dataprovider.model.remote.ServerApi;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a social image (POST image, multipart): the image file that the image's URL names, and
 * the DTO with a signed challenge.
 */
public final class SocialImageRequest extends ChangeRequest<SocialImageDto> {
    public SocialImageRequest(Context context, SocialImageDto dto) {
        super(context, dto);
    }

    @Override
    protected Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        // fromCallable defers the read until subscription, and an IOException from readImage
        // becomes an error of the Single rather than an exception thrown by send.
        return Single.fromCallable(this::readImage).flatMap(part -> api.sendSocialImage(event, part, this.dto));
    }

    private MultipartBody.Part readImage() throws IOException {
        // The image URL is parsed as a URI and opened through the ContentResolver, not fetched
        // over the network.
        Uri uri = Uri.parse(this.dto.getImage().getImageUrl());
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and turning that into an IOException keeps the
            // failure on the Single's error path.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            // The whole stream is read into memory and always sent as image/jpeg under the file
            // name image.jpg, whatever the source format.
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), in.readAllBytes());
            return MultipartBody.Part.createFormData("image", "image.jpg", body);
        }
    }
}
