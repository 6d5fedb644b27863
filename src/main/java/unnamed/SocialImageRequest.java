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
import okio.Okio;

/**
 * Uploads a social wall image (POST image, multipart): the picture read from the image's local
 * URI as the "image" part, the DTO as the "json" part.
 */
public final class SocialImageRequest extends ChangeRequest<SocialImageDto> {

    public SocialImageRequest(Context context, SocialImageDto dto) {
        super(context, dto);
    }

    @Override
    public Single<ChangeResponse> send(ServerApi api, String event, ChallengeDto challenge) {
        this.dto.setChallenge(challenge);
        Uri uri = Uri.parse(this.dto.getImage().getImageUrl());
        byte[] bytes;
        try (InputStream input = getContext().getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(input)).readByteArray();
        } catch (IOException | NullPointerException e) {
            return Single.error(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", uri.getLastPathSegment(), body);
        return api.sendSocialImage(event, part, this.dto);
    }
}
